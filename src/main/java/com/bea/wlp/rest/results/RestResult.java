/*
 * Contract for a REST result: its response text and content type per format, its status, message
 * and error flag.
 */
package com.bea.wlp.rest.results;

public interface RestResult {

    public String getResponse(FormatType formatType);

    public Object getResponseBean();

    public String getContentType(FormatType formatType);

    public int getStatus();

    public String getMessage();

    public boolean isError();

    public enum FormatType {json, xml};
}
