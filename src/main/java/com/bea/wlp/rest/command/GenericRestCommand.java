/*
 * Fallback command that answers GET, POST, PUT and DELETE alike with an error result carrying HTTP
 * status 500 and a message naming the method.
 */
package com.bea.wlp.rest.command;

import com.bea.wlp.rest.results.ErrorResult;
import com.bea.wlp.rest.results.RestResult;

import javax.servlet.http.HttpServletResponse;

/**
 * This represents a "Do Nothing" command class that reports every method as unsupported
 *
 */
public class GenericRestCommand implements RestCommand {

    /**
     * Each handler builds a new ErrorResult on every call; the status is internal server error for
     * all four, so callers can tell the methods apart only by the message text.
     */
    @Override
    public RestResult doGet(RestContext restContext) {
        return new ErrorResult(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Unsupported Method 'GET' for this command");
    }

    @Override
    public RestResult doPost(RestContext restContext) {
        return new ErrorResult(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Unsupported Method 'POST' for this command");
    }

    @Override
    public RestResult doPut(RestContext restContext) {
        return new ErrorResult(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Unsupported Method 'PUT' for this command");
    }

    @Override
    public RestResult doDelete(RestContext restContext) {
        return new ErrorResult(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Unsupported Method 'DELETE' for this command");
    }

}
