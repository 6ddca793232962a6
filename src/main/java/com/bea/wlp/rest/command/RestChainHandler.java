package com.bea.wlp.rest.command;

import com.bea.wlp.rest.results.RestResult;

/**
 * The RestChainHandler represents an interface that all chain handlers will implement  
 *    chain handler will apply any sub-implementation steps that we require in the 
 *    decomposition of processes
 *
 */
public interface RestChainHandler {

    /**
     * The doGet() method represents the response to a HTTP GET
     */
    public RestResult doGet(RestContext restContext, RestResult previousChainResult);

    /**
     * The doPost() method represents the response to a HTTP POST
     */
    public RestResult doPost(RestContext restContext, RestResult previousChainResult);

    /**
     * The doPut() method represents the response to a HTTP PUT
     */
    public RestResult doPut(RestContext restContext, RestResult previousChainResult);

    /**
     * The doDelete() method represents the response to a HTTP DELETE
     */
    public RestResult doDelete(RestContext restContext, RestResult previousChainResult);

}
