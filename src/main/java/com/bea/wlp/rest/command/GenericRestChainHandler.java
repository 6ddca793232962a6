package com.bea.wlp.rest.command;

import com.bea.wlp.rest.results.RestResult;

/**
 * This represents a noop rest chain handler for when one is not defined
 *
 */
public class GenericRestChainHandler implements RestChainHandler {

    /**
     * Each method hands back the previous result unchanged, so this handler in a chain leaves the
     * prior step's result as it was.
     */
    @Override
    public RestResult doGet(RestContext restContext, RestResult previousChainResult) {
        // noop
        return previousChainResult;
    }

    @Override
    public RestResult doPost(RestContext restContext, RestResult previousChainResult) {
        // noop
        return previousChainResult;
    }

    @Override
    public RestResult doPut(RestContext restContext, RestResult previousChainResult) {
        // noop
        return previousChainResult;
    }

    @Override
    public RestResult doDelete(RestContext restContext, RestResult previousChainResult) {
        // noop
        return previousChainResult;
    }

}
