package com.bea.wlp.rest.results;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation allows for *informational only* documentation of the possible values and their meaning returned in
 * a value/text rest result.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RestResultValueDocumentation {

    /**
     * The formatted documentation associated with this property when it is used in a result
     *
     * @return the documentation text
     */
    String docText();
}
