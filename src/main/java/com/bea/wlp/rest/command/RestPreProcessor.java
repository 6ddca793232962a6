package com.bea.wlp.rest.command;

/**
 * This is used for preprocessing the incoming request.
 */
public interface RestPreProcessor {

	/**
	 * Receives the context built for an incoming request and returns a context for further
	 * handling.
	 */
	public RestContext preProcess( RestContext restContext ); 
}
