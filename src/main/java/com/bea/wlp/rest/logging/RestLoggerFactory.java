package com.bea.wlp.rest.logging;

import com.bea.p13n.util.SystemServerDetector;
import com.bea.wlp.rest.logging.weblogic.WeblogicRestServletFormatterBridge;
import com.bea.wlp.rest.logging.weblogic.WeblogicRestServletLoggerBridge;

/**
 * @exclude
 * <p>
 * Factory class used to determine when running inside of Weblogic or in a default/independant
 * environment, and chooses the corresponding implementation of
 * {@link IRestServletExceptionTextFormatter} and {@link IRestServletLogger} to accomodate this.
 * </p>
 * 
 */
public class RestLoggerFactory {

    /**
     * Both fields are set once in the static initializer and never reassigned. Both getters
     * therefore always return the same non-null instance.
     */
    private static IRestServletLogger restLogger;
    private static IRestServletExceptionTextFormatter restFormatter;

    static {
        // Detection runs once, when the class is initialized, and a later change of environment is
        // not seen. If the check throws, class initialization fails and every later use of the
        // factory fails too.
        boolean isWeblogic = SystemServerDetector.isWeblogic();
        if (isWeblogic) {
            // The logger and the formatter always come from the same branch, so Weblogic and
            // default implementations are never mixed.
            restLogger = new WeblogicRestServletLoggerBridge();
            restFormatter = new WeblogicRestServletFormatterBridge();
        } else {
            restLogger = new DefaultRestServletLogger();
            restFormatter = new DefaultRestServletExceptionTextFormatter();
        }
    }

    /**
     * @return the appropriate {@link IRestServletLogger} for this server type. The default
     *         implementation will be returned if this system is not running in Weblogic.
     */
    public static IRestServletLogger getRestLogger() {
        return restLogger;
    }

    /**
     * 
     * @return the appropriate {@link IRestServletExceptionTextFormatter} for this server type. The
     *         default implementation will be returned if this system is not running in Weblogic.
     */
    public static IRestServletExceptionTextFormatter getRestFormatter() {
        return restFormatter;
    }
}
