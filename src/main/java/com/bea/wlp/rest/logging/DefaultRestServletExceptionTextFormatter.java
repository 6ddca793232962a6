package com.bea.wlp.rest.logging;

/**
 * Parallels {@link com.bea.wlp.rest.l10n.RestServletExceptionTextFormatter} as an implementation of
 * {@link IRestServletExceptionTextFormatter}.
 * 
 */
public class DefaultRestServletExceptionTextFormatter implements
        IRestServletExceptionTextFormatter {

    /**
     * These methods only build text. Nothing here writes to a log or stream; the caller decides
     * what to do with the returned string. Arguments are joined in as they are, so a null argument
     * appears as the word null inside the brackets and does not fail. Example:
     * restCommandNotFound("a.B") returns "Unable to find Rest Command class: [a.B]".
     */
    @Override
    public String restCommandNotFound(String command) {
        String logMessage = "Unable to find Rest Command class: [" + command + "]";
        return logMessage;
    }

    @Override
    public String restCommandNotInstantiated(String command) {
        String logMessage = "Unable to instantiate Rest Command class: [" + command + "]";
        return logMessage;
    }

    @Override
    public String restCommandNotAccessible(String command) {
        String logMessage = "Unable to access constructor for Rest Command class: [" + command
                + "]";
        return logMessage;
    }

    /**
     * Command, PreProcessor, ChainHandler and MethodPermission each get the same three messages:
     * not found, not instantiated and constructor not accessible. Only the type word changes, so
     * keep the wording in step when editing one of them.
     */
    @Override
    public String restPreProcessorNotFound(String command) {
        String logMessage = "Unable to find Rest PreProcessor class: [" + command + "]";
        return logMessage;
    }

    @Override
    public String restPreProcessorNotInstantiated(String command) {
        String logMessage = "Unable to instantiate Rest PreProcessor class: [" + command + "]";
        return logMessage;
    }

    @Override
    public String restPreProcessorNotAccessible(String command) {
        String logMessage = "Unable to access constructor for Rest PreProcessor class: [" + command
                + "]";
        return logMessage;
    }

    @Override
    public String restChainHandlerNotFound(String command) {
        String logMessage = "Unable to find Rest ChainHandler class: [" + command + "]";
        return logMessage;
    }

    @Override
    public String restChainHandlerNotInstantiated(String command) {
        String logMessage = "Unable to instantiate Rest ChainHandler class: [" + command + "]";
        return logMessage;
    }

    @Override
    public String restChainHandlerNotAccessible(String command) {
        String logMessage = "Unable to access constructor for Rest ChainHandler class: [" + command
                + "]";
        return logMessage;
    }

    @Override
    public String restMethodPermissionNotFound(String command) {
        String logMessage = "Unable to find Rest MethodPermission class: [" + command + "]";
        return logMessage;
    }

    @Override
    public String restMethodPermissionNotInstantiated(String command) {
        String logMessage = "Unable to instantiate Rest MethodPermission class: [" + command + "]";
        return logMessage;
    }

    @Override
    public String restMethodPermissionNotAccessible(String command) {
        String logMessage = "Unable to access constructor for Rest MethodPermission class: ["
                + command + "]";
        return logMessage;
    }

    /**
     * Takes two Strings, command first and method second. Swapping them at a call site still
     * compiles, so the order has to be kept by hand. Example: ("a.B", "POST") returns "Permission
     * denied for [a.B] using method [POST]".
     */
    @Override
    public String restPermissionException(String command, String method) {
        String logMessage = "Permission denied for [" + command + "] using method [" + method + "]";
        return logMessage;
    }

    /**
     * This takes the request path rather than a class name, and it adds a syntax hint after the
     * brackets.
     */
    @Override
    public String invalidCommandClient(String path) {
        String logMessage = "Invalid command: [" + path + "] -- Check syntax";
        return logMessage;
    }

    /**
     * The methods ending in Default take no input and always return the same fixed text.
     */
    @Override
    public String serviceNotAvailableDefault() {
        String logMessage = "Service is Not Available";
        return logMessage;
    }

    @Override
    public String serviceTemporarilyUnavailableDefault() {
        String logMessage = "Service is Temporarily Unavailable";
        return logMessage;
    }

    @Override
    public String insufficientPrivilegesDefault() {
        String logMessage = "Insufficient Privileges";
        return logMessage;
    }

    @Override
    public String insufficientInformationDefault() {
        String logMessage = "Insufficient Information on URL";
        return logMessage;
    }

    @Override
    public String internalErrorDefault() {
        String logMessage = "Internal Errror has Occured";
        return logMessage;
    }

    @Override
    public String invalidCommandDefault() {
        String logMessage = "Invalid Command";
        return logMessage;
    }

    @Override
    public String unsupportedMethodDefault() {
        String logMessage = "Unsupported Method for this command";
        return logMessage;
    }

    @Override
    public String unknownErrorDefault() {
        String logMessage = "An Unknown Error Has occured";
        return logMessage;
    }

    @Override
    public String notAuthenticatedDefault() {
        String logMessage = "The user must be authenticated to access this command.";
        return logMessage;
    }

    @Override
    public String okDefault() {
        String logMessage = "OK";
        return logMessage;
    }

    @Override
    public String parameterCannotBeNull(String inputName) {
        String logMessage = "The parameter [" + inputName + "] cannot be null.";
        return logMessage;
    }

    /**
     * The value is echoed as the raw String given. This method does not parse or check it.
     */
    @Override
    public String parameterInvalidIntegerValue(String param, String value) {
        String logMessage = "The parameter [" + param + "] with value [" + value
                + "] is not a valid integer.";
        return logMessage;
    }

    /**
     * The format hint and example are fixed text. No check of value against that format happens
     * here.
     */
    @Override
    public String parameterLocaleInvalid(String param, String value) {
        String logMessage = "The parameter [" + param + "] with value [" + value
                + "] is not a valid locale. Value must be of the format xx, xx-xx, or xx-xx-xxxx. (Example: en-US-LINUX)";
        return logMessage;
    }

}
