package com.bea.wlp.rest.results;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation is used by the rest result formatter. It is applied to a bean property and indicates
 * that the formatter should use the property name set here instead of the name inferred from the bean.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FormatProperty {
    /**
     * The new name to use for the property in the result.
     *
     * @return The new name to use for the property in the result
     */
    String propertyName();
}
