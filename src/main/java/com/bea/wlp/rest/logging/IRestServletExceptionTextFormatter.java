/*
 * Declares every user-facing message the REST servlet layer needs. Callers get the text from
 * RestLoggerFactory.getRestFormatter() without knowing whether it comes from the Weblogic bridge
 * or the plain-English default. The one-argument class-name methods report find, instantiate and
 * constructor-access failures for four kinds of pluggable class. The *Default methods take no
 * input and give generic status text. Each method returns the finished String and declares no
 * checked exceptions.
 */
package com.bea.wlp.rest.logging;

/**
 * Interface for formatting REST servlet exception text. Each class will have a
 * default implementation provided which will be used if the class is not running in Weblogic. See
 * {@link RestLoggerFactory#getRestFormatter()} for more details.
 * 
 * <p>
 * Abstracted from
 * {@link com.bea.wlp.rest.l10n.RestServletExceptionTextFormatter}.
 * </p>
 * 
 * 
 */
public interface IRestServletExceptionTextFormatter {

    public abstract String restCommandNotFound(String commandClassName);

    public abstract String restCommandNotInstantiated(String commandClassName);

    public abstract String restCommandNotAccessible(String commandClassName);

    public abstract String restPreProcessorNotFound(String commandClassName);

    public abstract String restPreProcessorNotInstantiated(String commandClassName);

    public abstract String restPreProcessorNotAccessible(String commandClassName);

    public abstract String restChainHandlerNotFound(String commandClassName);

    public abstract String restChainHandlerNotInstantiated(String commandClassName);

    public abstract String restChainHandlerNotAccessible(String commandClassName);

    public abstract String restMethodPermissionNotFound(String commandClassName);

    public abstract String restMethodPermissionNotInstantiated(String commandClassName);

    public abstract String restMethodPermissionNotAccessible(String commandClassName);

    /**
     * Takes two values: the class name first and the HTTP method second.
     */
    public abstract String restPermissionException(String commandClassName, String httpMethod);

    /**
     * Takes the request path, not a class name.
     */
    public abstract String invalidCommandClient(String commandPath);

    public abstract String serviceNotAvailableDefault();

    public abstract String serviceTemporarilyUnavailableDefault();

    public abstract String insufficientPrivilegesDefault();

    public abstract String insufficientInformationDefault();

    public abstract String internalErrorDefault();

    public abstract String invalidCommandDefault();

    public abstract String unsupportedMethodDefault();

    public abstract String unknownErrorDefault();

    public abstract String notAuthenticatedDefault();

    public abstract String okDefault();

    /**
     * The last three describe input validation failures; the two-argument forms take the input
     * name first and its value second.
     */
    public abstract String parameterCannotBeNull(String inputName);

    public abstract String parameterInvalidIntegerValue(String inputName, String inputValue);

    public abstract String parameterLocaleInvalid(String inputName, String inputValue);

}
