/*
 * Method permission that refuses every request, whatever the context holds.
 */
package com.bea.wlp.rest.command;

public class AlwaysDisabled implements MethodPermission {

    @Override
    public boolean isEnabled(RestContext context) {
        return false;
    }

}
