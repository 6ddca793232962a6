/*
 * Adapts the Weblogic localized formatter to IRestServletExceptionTextFormatter, and
 * RestLoggerFactory returns it when SystemServerDetector reports Weblogic. Each method forwards
 * its arguments unchanged to the same-named method of the held RestServletExceptionTextFormatter.
 * It returns that result as is, with no checks, fallback or caching. The delegate is created once
 * in the constructor and reused for every call on this bridge.
 */
package com.bea.wlp.rest.logging.weblogic;

import com.bea.wlp.rest.l10n.RestServletExceptionTextFormatter;
import com.bea.wlp.rest.logging.IRestServletExceptionTextFormatter;

/**
 * Bridge class to Weblogic's
 * {@link com.bea.wlp.rest.l10n.RestServletExceptionTextFormatter} for the
 * {@link IRestServletExceptionTextFormatter} interface.
 * 
 */
public class WeblogicRestServletFormatterBridge implements IRestServletExceptionTextFormatter {

    /**
     * Set only by the constructor, and every method calls through it.
     */
    RestServletExceptionTextFormatter formatter;

    /**
     * @exclude
     */
    public WeblogicRestServletFormatterBridge() {
        // Created eagerly, so building the bridge fails if the Weblogic formatter class cannot be
        // loaded. RestLoggerFactory builds this bridge only in its Weblogic branch.
        this.formatter = new RestServletExceptionTextFormatter();
    }

    @Override
    public String restCommandNotFound(String command) {
        // The parameter names here differ from the interface's commandClassName, which does not
        // affect the override; the value is passed straight through.
        return formatter.restCommandNotFound(command);
    }

    @Override
    public String restCommandNotInstantiated(String command) {
        return formatter.restCommandNotInstantiated(command);
    }

    @Override
    public String restCommandNotAccessible(String command) {
        return formatter.restCommandNotAccessible(command);
    }

    @Override
    public String restPreProcessorNotFound(String command) {
        return formatter.restPreProcessorNotFound(command);
    }

    @Override
    public String restPreProcessorNotInstantiated(String command) {
        return formatter.restPreProcessorNotInstantiated(command);
    }

    @Override
    public String restPreProcessorNotAccessible(String command) {
        return formatter.restPreProcessorNotAccessible(command);
    }

    @Override
    public String restChainHandlerNotFound(String command) {
        return formatter.restChainHandlerNotFound(command);
    }

    @Override
    public String restChainHandlerNotInstantiated(String command) {
        return formatter.restChainHandlerNotInstantiated(command);
    }

    @Override
    public String restChainHandlerNotAccessible(String command) {
        return formatter.restChainHandlerNotAccessible(command);
    }

    @Override
    public String restMethodPermissionNotFound(String command) {
        return formatter.restMethodPermissionNotFound(command);
    }

    @Override
    public String restMethodPermissionNotInstantiated(String command) {
        return formatter.restMethodPermissionNotInstantiated(command);
    }

    @Override
    public String restMethodPermissionNotAccessible(String command) {
        return formatter.restMethodPermissionNotAccessible(command);
    }

    @Override
    public String restPermissionException(String command, String method) {
        // Argument order is kept: class name first, HTTP method second.
        return formatter.restPermissionException(command, method);
    }

    @Override
    public String invalidCommandClient(String path) {
        return formatter.invalidCommandClient(path);
    }

    @Override
    public String serviceNotAvailableDefault() {
        // No-argument messages are also fetched from the delegate on every call rather than
        // stored.
        return formatter.serviceNotAvailableDefault();
    }

    @Override
    public String serviceTemporarilyUnavailableDefault() {
        return formatter.serviceTemporarilyUnavailableDefault();
    }

    @Override
    public String insufficientPrivilegesDefault() {
        return formatter.insufficientPrivilegesDefault();
    }

    @Override
    public String insufficientInformationDefault() {
        return formatter.insufficientInformationDefault();
    }

    @Override
    public String internalErrorDefault() {
        return formatter.internalErrorDefault();
    }

    @Override
    public String invalidCommandDefault() {
        return formatter.invalidCommandDefault();
    }

    @Override
    public String unsupportedMethodDefault() {
        return formatter.unsupportedMethodDefault();
    }

    @Override
    public String unknownErrorDefault() {
        return formatter.unknownErrorDefault();
    }

    @Override
    public String notAuthenticatedDefault() {
        return formatter.notAuthenticatedDefault();
    }

    @Override
    public String okDefault() {
        return formatter.okDefault();
    }

    @Override
    public String parameterCannotBeNull(String inputName) {
        return formatter.parameterCannotBeNull(inputName);
    }

    @Override
    public String parameterInvalidIntegerValue(String inputName, String inputValue) {
        // Input name first, value second, matching the interface order.
        return formatter.parameterInvalidIntegerValue(inputName, inputValue);
    }

    @Override
    public String parameterLocaleInvalid(String inputName, String inputValue) {
        return formatter.parameterLocaleInvalid(inputName, inputValue);
    }

}
