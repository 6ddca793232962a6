/*
 * Method permission that allows every request, whatever the context holds.
 */
package com.bea.wlp.rest.command;

public class AlwaysEnabled implements MethodPermission {

    @Override
    public boolean isEnabled(RestContext context) {
        return true;
    }

}
