/*
 * An error result whose status and message come from a ResponseMessage, built either from a
 * ResponseCode or from the given values. It always reports isError as true and hands that same
 * ResponseMessage to the formatters as its bean.
 */
package com.bea.wlp.rest.results;

public class ErrorResult extends GenericRestResult {
    private ResponseMessage responseMessage;

    public ErrorResult(ResponseCode responseCode) {
        responseMessage = responseCode.getResponseMessage();
    }

    public ErrorResult(int status, String message) {
        responseMessage = new ResponseMessage(status, message);
    }

    public void setMessage(String message) {
        responseMessage.setMessage(message);
    }

    @Override
    public int getStatus() {
        return responseMessage.getStatus();
    }

    @Override
    public boolean isError() {
        return true;
    }

    @Override
    public String getMessage() {
        return responseMessage.getMessage();
    }

    @Override
    public Object getResponseBean() {
        return responseMessage;
    }
}
