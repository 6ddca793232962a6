/*
 * Adapts the static methods of Weblogic's RestServletLogger to IRestServletLogger;
 * RestLoggerFactory installs this logger when running in Weblogic. Each method passes its
 * arguments unchanged to the static method of the same name and returns whatever string comes
 * back. How and where the message is recorded is decided there. The bridge has no fields, so one
 * instance can be shared.
 */
package com.bea.wlp.rest.logging.weblogic;

import com.bea.wlp.rest.i18n.RestServletLogger;
import com.bea.wlp.rest.logging.IRestServletLogger;

/**
 * Bridge class to Weblogic's {@link com.bea.wlp.rest.i18n.RestServletLogger} for the
 * {@link IRestServletLogger} interface.
 * 
 */
public class WeblogicRestServletLoggerBridge implements IRestServletLogger {

    @Override
    public String logCannotUpdateCommand(String name) {
        // Static call, so no delegate instance is created, unlike the formatter bridge.
        return RestServletLogger.logCannotUpdateCommand(name);
    }

    @Override
    public String logCannotDeployRestConfigForPath(String file, Throwable t) {
        // The parameter is named file here but carries the path the interface calls restPath; it
        // goes through unchanged with its throwable.
        return RestServletLogger.logCannotDeployRestConfigForPath(file, t);
    }

    @Override
    public String logCannotDeployRestConfigForName(String name, Throwable t) {
        return RestServletLogger.logCannotDeployRestConfigForName(name, t);
    }

    @Override
    public String logCannotDeployRestConfig(Throwable t) {
        return RestServletLogger.logCannotDeployRestConfig(t);
    }

    @Override
    public String logRestCommandNameConflict(String name) {
        return RestServletLogger.logRestCommandNameConflict(name);
    }

    @Override
    public String logRestCommandPathConflict(String path) {
        return RestServletLogger.logRestCommandPathConflict(path);
    }

    @Override
    public String logRestConfigWarning(Throwable t) {
        return RestServletLogger.logRestConfigWarning(t);
    }

    @Override
    public String logRestConfigError(Throwable t) {
        return RestServletLogger.logRestConfigError(t);
    }

    @Override
    public String logRestConfigFatalError(Throwable t) {
        return RestServletLogger.logRestConfigFatalError(t);
    }

    @Override
    public String logInvalidIntegerParameter(String param, Throwable t) {
        return RestServletLogger.logInvalidIntegerParameter(param, t);
    }

    @Override
    public String logJSONFormattingErrorWithValues(String name, Object value, Throwable t) {
        // The value object is forwarded as is, without being turned into text first.
        return RestServletLogger.logJSONFormattingErrorWithValues(name, value, t);
    }

    @Override
    public String logJSONFormattingError(Throwable t) {
        return RestServletLogger.logJSONFormattingError(t);
    }

    @Override
    public String logUnknownEnableName(String name) {
        return RestServletLogger.logUnknownEnableName(name);
    }

    @Override
    public String logNormalizerNoReadMethod(String propertyName) {
        return RestServletLogger.logNormalizerNoReadMethod(propertyName);
    }

    @Override
    public String logCouldNotFindRestConfig(String restConfigPath) {
        return RestServletLogger.logCouldNotFindRestConfig(restConfigPath);
    }

}
