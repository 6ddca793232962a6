/*
 * Checked exception that carries only a message, with no cause.
 */
package com.bea.wlp.rest.command;

public class RestCommandParserException extends Exception {

    public RestCommandParserException(String msg) {
        super(msg);
    }

}
