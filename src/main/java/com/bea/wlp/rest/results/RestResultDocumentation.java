package com.bea.wlp.rest.results;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation documents a REST result a resource or action returns.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RestResultDocumentation {

    /**
     * Documentation of the Java types returned in the RestResult, their content type and the
     * java bean property names that make up each type.
     *
     * @return the response bean type documentation
     */
    String responseBeanTypes();


}
