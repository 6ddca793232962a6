/*
 * Exception whose message the shared REST formatter builds from a command name and an HTTP method;
 * the formatter is obtained once, when the class loads.
 */
package com.bea.wlp.rest.command;

import com.bea.wlp.rest.logging.IRestServletExceptionTextFormatter;
import com.bea.wlp.rest.logging.RestLoggerFactory;

public class RestPermissionException extends Exception {

	private String method;
	private String commandName;
	private final static IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();

	public RestPermissionException(String commandName, String method) {
		super( formatter.restPermissionException( commandName, method ));
		
		this.method = method;
		this.commandName = commandName;
	}
	
	
	/**
	 * Rebuilds the text from the stored fields on each call instead of returning the message
	 * passed to the superclass.
	 */
	public String getMessage() {
		return formatter.restPermissionException(commandName, method);
	}
}
