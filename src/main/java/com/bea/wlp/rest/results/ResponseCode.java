/*
 * A fixed set of HTTP status codes, each paired with a default message that is fetched from the
 * REST formatter once, when the enum is initialised. getResponseMessage hands out a new
 * ResponseMessage on each call, so a caller such as ErrorResult can change that message without
 * altering the shared constant.
 */
package com.bea.wlp.rest.results;

import com.bea.wlp.rest.logging.RestLoggerFactory;

/**
 * This enum lists the response codes and messages that could be returned by the WLP REST
 * interface.
 */
public enum ResponseCode {
    /**
     * Messages are resolved during enum class initialisation, so an exception thrown by the
     * formatter at this point stops every constant from loading.
     */
    OK(200, RestLoggerFactory.getRestFormatter().okDefault()),
    ServiceNotAvailable(404, RestLoggerFactory.getRestFormatter().serviceNotAvailableDefault()),
    ServiceTemporaryNotAvailable(503, RestLoggerFactory.getRestFormatter().serviceTemporarilyUnavailableDefault()),
    InsufficientPrivileges(403, RestLoggerFactory.getRestFormatter().insufficientPrivilegesDefault()),
    InsufficientInformation(412, RestLoggerFactory.getRestFormatter().insufficientInformationDefault()),
    InternalError(500, RestLoggerFactory.getRestFormatter().internalErrorDefault()),
    InvalidCommand(400, RestLoggerFactory.getRestFormatter().invalidCommandDefault()),
    UnsupportedMethod(501, RestLoggerFactory.getRestFormatter().unsupportedMethodDefault()),
    Unauthorized(401, RestLoggerFactory.getRestFormatter().notAuthenticatedDefault()),;

    private int status;
    private String message;

    private ResponseCode(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResponseMessage getResponseMessage() {
        return new ResponseMessage(status, message);
    }
}
