package com.bea.wlp.rest.results;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation is used by the rest result formatter. It is applied to a setter/getter pair
 * of properties and gives the order of this property with respect to the other properties in the Response Bean.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FormatOrder {
    /**
     * The value of the index this property is to be given in the result.
     * Defaults to 9999 if not specifically given.
     *
     * @return value of the index, or 9999 if not specifically set.
     */
    int index() default 9999;
}
