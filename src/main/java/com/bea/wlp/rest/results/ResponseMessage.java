/*
 * Holds the status and message that an ErrorResult writes; the status is fixed when built, while
 * setMessage lets the message be replaced afterwards.
 */
package com.bea.wlp.rest.results;

/**
 * Response bean of an {@link ErrorResult}: its status and message are the properties the
 * formatters write for an error.
 */
public class ResponseMessage {
    private int status;
    private String message;

    public ResponseMessage(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
