/*
 * Converts a RestResult into an object for one output format.
 */
package com.bea.wlp.rest.results;

public interface Formatter {
    public Object format(RestResult result);
}
