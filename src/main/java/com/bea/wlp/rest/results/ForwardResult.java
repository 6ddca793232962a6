/*
 * A result that holds the URI string it was built with and returns it.
 */
package com.bea.wlp.rest.results;

public class ForwardResult extends GenericRestResult {
    private String uri;

    public ForwardResult(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
