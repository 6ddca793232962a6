/*
 * Default logger used outside Weblogic. Each method builds one English message, writes it as a
 * line to System.err and returns the same text so the caller can reuse it. Methods that take a
 * Throwable also print its stack trace, after the message line. No state is kept between calls and
 * no levels are applied, so warnings, errors and fatal errors all go to the same stream.
 */
package com.bea.wlp.rest.logging;

/**
 * Parallels {@link com.bea.wlp.rest.i18n.RestServletLogger} as an implementation of
 * {@link IRestServletLogger}.
 * 
 */
public class DefaultRestServletLogger implements IRestServletLogger {

    @Override
    public String logCannotUpdateCommand(String name) {
        String logMessage = "Unable to update command -- no existing command for name: [" + name
                + "]";
        // Messages without a Throwable print only this one line.
        System.err.println(logMessage);
        return logMessage;
    }

    @Override
    public String logCannotDeployRestConfigForPath(String path, Throwable t) {
        String logMessage = "Unable to deploy Rest config for path: [" + path + "]";
        System.err.println(logMessage);
        // Throwable.printStackTrace also writes to System.err. If t is null, a
        // NullPointerException is thrown here after the message line is already printed, and
        // nothing is returned.
        t.printStackTrace();
        return logMessage;
    }

    @Override
    public String logCannotDeployRestConfigForName(String name, Throwable t) {
        String logMessage = "Unable to deploy Rest config for name: [" + name + "]";
        System.err.println(logMessage);
        t.printStackTrace();
        return logMessage;
    }

    @Override
    public String logCannotDeployRestConfig(Throwable t) {
        String logMessage = "Error deploying Rest config";
        System.err.println(logMessage);
        t.printStackTrace();
        return logMessage;
    }

    @Override
    public String logRestCommandNameConflict(String name) {
        String logMessage = "Rest command with name [" + name + "] already exists";
        System.err.println(logMessage);
        return logMessage;
    }

    @Override
    public String logRestCommandPathConflict(String path) {
        String logMessage = "Rest command with path [" + path + "] already exists";
        System.err.println(logMessage);
        return logMessage;
    }

    @Override
    public String logRestConfigWarning(Throwable t) {
        // The warning, error and fatal-error variants differ only in their fixed text; the
        // throwable carries the actual parse details.
        String logMessage = "Warning: Problem parsing Rest config. Please see stack trace for more information.";
        System.err.println(logMessage);
        t.printStackTrace();
        return logMessage;
    }

    @Override
    public String logRestConfigError(Throwable t) {
        String logMessage = "Error parsing Rest config. Please see stack trace for more information.";
        System.err.println(logMessage);
        t.printStackTrace();
        return logMessage;
    }

    @Override
    public String logRestConfigFatalError(Throwable t) {
        String logMessage = "Fatal error parsing Rest config. Please see stack trace for more information.";
        System.err.println(logMessage);
        t.printStackTrace();
        return logMessage;
    }

    @Override
    public String logInvalidIntegerParameter(String param, Throwable t) {
        // The string passed in is shown inside the Value brackets. For abc the text is Invalid
        // parameter. Value [abc] is not an Integer.
        String logMessage = "Invalid parameter. Value [" + param + "] is not an Integer";
        System.err.println(logMessage);
        t.printStackTrace();
        return logMessage;
    }

    @Override
    public String logJSONFormattingErrorWithValues(String name, Object value, Throwable t) {
        // The value is an Object and becomes text through concatenation, either by its toString or
        // as null.
        String logMessage = "JSON formatting error for data with name [" + name + "] and value ["
                + value + "]";
        System.err.println(logMessage);
        t.printStackTrace();
        return logMessage;
    }

    @Override
    public String logJSONFormattingError(Throwable t) {
        String logMessage = "JSON formatting error";
        System.err.println(logMessage);
        t.printStackTrace();
        return logMessage;
    }

    @Override
    public String logUnknownEnableName(String name) {
        String logMessage = "Unknown enable name: [" + name + "]";
        System.err.println(logMessage);
        return logMessage;
    }

    @Override
    public String logNormalizerNoReadMethod(String propertyName) {
        // Only the property name is logged here, with no throwable.
        String logMessage = "REST Normalizer - no read method found for property name ["
                + propertyName + "].";
        System.err.println(logMessage);
        return logMessage;
    }

    @Override
    public String logCouldNotFindRestConfig(String configPath) {
        // The path is bracketed and the sentence ends with a period after the closing bracket.
        String logMessage = "Could not find a rest-config file for path [" + configPath + "].";
        System.err.println(logMessage);
        return logMessage;
    }

}
