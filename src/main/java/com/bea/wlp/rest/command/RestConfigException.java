package com.bea.wlp.rest.command;

/**
 * This exception is used for Configuration errors 
 * caused by parsing the REST configuration.
 *
 */
public class RestConfigException extends Exception {
	

	/**
	 * Constructs a RestConfigException
	 *
	 * @param msg the message for the exception
	 * @param previous the cause of the exception
	 */
	public RestConfigException(String msg, Throwable previous) {
		// The cause is kept so that getCause() returns previous.
		super( msg, previous );
	}
	
}
