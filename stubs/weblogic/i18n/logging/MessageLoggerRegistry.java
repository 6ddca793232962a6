/*
 * Stand-in for WebLogic's message logger registry, which is not served. On the server the host
 * registers the loggers; here each name gets one standard error logger on its first lookup, and
 * the registry never changes afterwards, so its listeners are never called.
 */
package weblogic.i18n.logging;

import java.util.HashMap;
import java.util.Map;

public class MessageLoggerRegistry {
    private static final Map<String, MessageLogger> loggers = new HashMap<String, MessageLogger>();

    public static synchronized MessageLogger findMessageLogger(String name) {
        MessageLogger logger = loggers.get(name);
        if (logger == null) {
            logger = new MessageLogger();
            loggers.put(name, logger);
        }
        return logger;
    }

    public static void addMessageLoggerRegistryListener(MessageLoggerRegistryListener listener) {
        // nothing updates this registry
    }
}
