/*
 * logAll drives every logger method once with fixed arguments under StdErr.capture, so two loggers
 * can be compared by their captured text. The test checks a few bridge lines by their ids, then
 * requires that removing the ids leaves exactly the default logger's output.
 */
package com.bea.wlp.rest.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bea.wlp.rest.StdErr;
import com.bea.wlp.rest.logging.weblogic.WeblogicRestServletLoggerBridge;

import org.junit.Test;

/**
 * The default logger outside WebLogic, and the WebLogic bridge, which logs the same texts as catalog
 * messages 403500-403514 through RestServletLogger and its localizer.
 */
public class LoggingTest {

    static String logAll(final IRestServletLogger logger) throws Exception {
        // Its printStackTrace prints only "trace", so wherever a logger prints the throwable's
        // trace, the output is the same in both runs and can be compared exactly.
        final Throwable t = new Throwable() {
            public void printStackTrace() {
                System.err.println("trace");
            }
        };
        return StdErr.capture(() -> {
            logger.logCannotUpdateCommand("a");
            logger.logCannotDeployRestConfigForPath("b", t);
            logger.logCannotDeployRestConfigForName("c", t);
            logger.logCannotDeployRestConfig(t);
            logger.logRestCommandNameConflict("d");
            logger.logRestCommandPathConflict("e");
            logger.logRestConfigWarning(t);
            logger.logRestConfigError(t);
            logger.logRestConfigFatalError(t);
            logger.logInvalidIntegerParameter("f", t);
            logger.logJSONFormattingErrorWithValues("g", "h", t);
            logger.logJSONFormattingError(t);
            logger.logUnknownEnableName("i");
            logger.logNormalizerNoReadMethod("j");
            logger.logCouldNotFindRestConfig("k");
        });
    }

    @Test
    public void weblogicBridgeLogsTheCatalogMessagesWithTheDefaultTexts() throws Exception {
        assertTrue(RestLoggerFactory.getRestLogger() instanceof DefaultRestServletLogger);
        String weblogic = logAll(new WeblogicRestServletLoggerBridge());
        assertTrue(weblogic, weblogic.startsWith("<403500> Unable to update command -- no existing command for name: [a]"));
        assertTrue(weblogic, weblogic.contains("<403510> JSON formatting error for data with name [g] and value [h]"));
        assertTrue(weblogic, weblogic.contains("<403514> Could not find a rest-config file for path [k]."));
        // (?m) makes ^ match at every line start, so every id prefix is removed; what remains must
        // equal the default output line for line, traces included.
        assertEquals(logAll(new DefaultRestServletLogger()), weblogic.replaceAll("(?m)^<4035\\d\\d> ", ""));
    }
}
