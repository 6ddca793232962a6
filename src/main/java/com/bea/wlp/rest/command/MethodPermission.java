package com.bea.wlp.rest.command;

/**
 * Representing a certain security permission pattern (or lack thereof)
 * @see com.bea.wlp.rest.command.AlwaysEnabled
 * @see com.bea.wlp.rest.command.AlwaysDisabled
 * @see LoginRequired
 */
public interface MethodPermission {
    /**
     * Returns true when the method may run for the given request context.
     */
    boolean isEnabled(RestContext restContext);
}
