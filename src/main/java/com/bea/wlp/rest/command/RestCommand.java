package com.bea.wlp.rest.command;

import com.bea.wlp.rest.results.RestResult;

/**
 * RestCommand represents an interface that all backend commands will implement. 
 * 
 * @see RestResult
 *
 */
public interface RestCommand {

    /**
     * The doGet() method represents the response to a HTTP GET
     */
    public RestResult doGet(RestContext restContext);

    /**
     * The doPost() method represents the response to a HTTP POST
     */
    public RestResult doPost(RestContext restContext);

    /**
     * The doPut() method represents the response to a HTTP PUT
     */
    public RestResult doPut(RestContext restContext);

    /**
     * The doDelete() method represents the response to a HTTP DELETE
     */
    public RestResult doDelete(RestContext restContext);

}
