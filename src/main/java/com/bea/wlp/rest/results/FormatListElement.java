package com.bea.wlp.rest.results;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation is used by the rest result formatter. It is applied to a bean property holding a list
 * and names the property of the list's elements that the formatter uses for them.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FormatListElement {
    /**
     * The name of the property of the list's elements.
     *
     * @return Property name of the list's elements
     */
    String elementPropertyName();
}
