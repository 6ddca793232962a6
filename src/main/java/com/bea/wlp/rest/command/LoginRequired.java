/*
 * Grants a method only when the request exists and carries an authenticated user principal; a null
 * request denies access.
 */
package com.bea.wlp.rest.command;

import javax.servlet.http.HttpServletRequest;

public class LoginRequired implements MethodPermission {
    @Override
    public boolean isEnabled(RestContext restContext) {
        HttpServletRequest request = restContext.getRequest();

        if (request != null && request.getUserPrincipal() != null)
            return true;
        else
            return false;
    }

}
