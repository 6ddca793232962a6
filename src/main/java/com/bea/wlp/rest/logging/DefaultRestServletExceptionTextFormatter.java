/*
 * Builds the plain-English messages for REST servlet failures. RestLoggerFactory uses this class
 * when SystemServerDetector does not report Weblogic. Each method joins its arguments into a fixed
 * sentence by string concatenation, with no lookup, caching or shared state, so one instance can
 * serve any caller. The class-related messages come in four parallel groups of three: find,
 * instantiate and constructor access. The groups cover commands, pre-processors, chain handlers
 * and method permissions, and their texts differ only in the kind named.
 */
package com.bea.wlp.rest.logging;

/**
 * Parallels {@link com.bea.wlp.rest.l10n.RestServletExceptionTextFormatter} as an implementation of
 * {@link IRestServletExceptionTextFormatter}.
 * 
 */
public class DefaultRestServletExceptionTextFormatter implements
        IRestServletExceptionTextFormatter {

    @Override
    public String restCommandNotFound(String command) {
        // Arguments are wrapped in square brackets so an empty or space-padded name stays visible.
        // A null argument prints as [null] through concatenation rather than throwing. Example:
        // x.Foo gives Unable to find Rest Command class: [x.Foo].
        return "Unable to find Rest Command class: [" + command + "]";
    }

    @Override
    public String restCommandNotInstantiated(String command) {
        return "Unable to instantiate Rest Command class: [" + command + "]";
    }

    @Override
    public String restCommandNotAccessible(String command) {
        return "Unable to access constructor for Rest Command class: [" + command
                + "]";
    }

    @Override
    public String restPreProcessorNotFound(String command) {
        return "Unable to find Rest PreProcessor class: [" + command + "]";
    }

    @Override
    public String restPreProcessorNotInstantiated(String command) {
        return "Unable to instantiate Rest PreProcessor class: [" + command + "]";
    }

    @Override
    public String restPreProcessorNotAccessible(String command) {
        return "Unable to access constructor for Rest PreProcessor class: [" + command
                + "]";
    }

    @Override
    public String restChainHandlerNotFound(String command) {
        return "Unable to find Rest ChainHandler class: [" + command + "]";
    }

    @Override
    public String restChainHandlerNotInstantiated(String command) {
        return "Unable to instantiate Rest ChainHandler class: [" + command + "]";
    }

    @Override
    public String restChainHandlerNotAccessible(String command) {
        return "Unable to access constructor for Rest ChainHandler class: [" + command
                + "]";
    }

    @Override
    public String restMethodPermissionNotFound(String command) {
        return "Unable to find Rest MethodPermission class: [" + command + "]";
    }

    @Override
    public String restMethodPermissionNotInstantiated(String command) {
        return "Unable to instantiate Rest MethodPermission class: [" + command + "]";
    }

    @Override
    public String restMethodPermissionNotAccessible(String command) {
        return "Unable to access constructor for Rest MethodPermission class: ["
                + command + "]";
    }

    @Override
    public String restPermissionException(String command, String method) {
        // Both the class name and the HTTP method are bracketed. For x.Foo and DELETE the text is
        // Permission denied for [x.Foo] using method [DELETE].
        return "Permission denied for [" + command + "] using method [" + method + "]";
    }

    @Override
    public String invalidCommandClient(String path) {
        // Takes a request path rather than a class name, and adds a hint to check the syntax.
        return "Invalid command: [" + path + "] -- Check syntax";
    }

    @Override
    public String serviceNotAvailableDefault() {
        // The no-argument *Default methods return constant text with nothing substituted, so every
        // call gives an equal string.
        return "Service is Not Available";
    }

    @Override
    public String serviceTemporarilyUnavailableDefault() {
        return "Service is Temporarily Unavailable";
    }

    @Override
    public String insufficientPrivilegesDefault() {
        return "Insufficient Privileges";
    }

    @Override
    public String insufficientInformationDefault() {
        return "Insufficient Information on URL";
    }

    @Override
    public String internalErrorDefault() {
        return "Internal Errror has Occured";
    }

    @Override
    public String invalidCommandDefault() {
        return "Invalid Command";
    }

    @Override
    public String unsupportedMethodDefault() {
        return "Unsupported Method for this command";
    }

    @Override
    public String unknownErrorDefault() {
        return "An Unknown Error Has occured";
    }

    @Override
    public String notAuthenticatedDefault() {
        return "The user must be authenticated to access this command.";
    }

    @Override
    public String okDefault() {
        return "OK";
    }

    @Override
    public String parameterCannotBeNull(String inputName) {
        // Only the parameter name is substituted here; no value appears in the text.
        return "The parameter [" + inputName + "] cannot be null.";
    }

    @Override
    public String parameterInvalidIntegerValue(String param, String value) {
        // The name comes first and the value second, so for count and abc the text is The
        // parameter [count] with value [abc] is not a valid integer.
        return "The parameter [" + param + "] with value [" + value
                + "] is not a valid integer.";
    }

    @Override
    public String parameterLocaleInvalid(String param, String value) {
        // This method only formats text and does not check the value. The rejected value is echoed
        // in brackets before the list of accepted shapes.
        return "The parameter [" + param + "] with value [" + value
                + "] is not a valid locale. Value must be of the format xx, xx-xx, or xx-xx-xxxx. (Example: en-US-LINUX)";
    }

}
