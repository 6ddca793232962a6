package com.bea.wlp.rest.logging;

/**
 * Interface allowing the ability to insulate the REST Framework logging/exceptions classes from the
 * actual logging implementation.
 * 
 * <p>
 * A default implementation will be used for all log methods such that the standard error stream
 * will be printed to with the full stack trace. If a class is running inside Weblogic, its
 * corresponding bridge class that parallels this interface could provide Weblogic's own loggers and
 * exception formatters. See {@link RestLoggerFactory} for more details.
 * </p>
 * <p>
 * This interface is abstracted from the {@link com.bea.wlp.rest.i18n.RestServletLogger} class and
 * is meant to be a parallel. Each call within this package's {@link DefaultRestServletLogger}
 * class has a {@link String} return type to be consistent with the Weblogic log methods.
 * </p>
 * 
 */
public interface IRestServletLogger {

    /**
     * Each method both records the event and returns the recorded text. Adding a method means
     * implementing it in DefaultRestServletLogger and WeblogicRestServletLoggerBridge, the two
     * classes RestLoggerFactory chooses between.
     */
    public abstract String logCannotUpdateCommand(String commandName);

    /**
     * Methods taking a Throwable expect a non-null one, since DefaultRestServletLogger calls
     * printStackTrace on it.
     */
    public abstract String logCannotDeployRestConfigForPath(String restPath, Throwable t);

    public abstract String logCannotDeployRestConfigForName(String name, Throwable t);

    public abstract String logCannotDeployRestConfig(Throwable t);

    public abstract String logRestCommandNameConflict(String name);

    public abstract String logRestCommandPathConflict(String path);

    public abstract String logRestConfigWarning(Throwable t);

    public abstract String logRestConfigError(Throwable t);

    public abstract String logRestConfigFatalError(Throwable t);

    public abstract String logInvalidIntegerParameter(String parameterName, Throwable t);

    /**
     * value is an Object rather than a String, so callers can pass the data that failed to format
     * without converting it first.
     */
    public abstract String logJSONFormattingErrorWithValues(String name, Object value, Throwable t);

    public abstract String logJSONFormattingError(Throwable t);

    public abstract String logUnknownEnableName(String enableName);

    public abstract String logNormalizerNoReadMethod(String propertyName);

    public abstract String logCouldNotFindRestConfig(String resourcePath);

}
