/*
 * Stand-in for WebLogic's Loggable, which is not served: a catalog message built to be logged
 * later by the logger it was given. This project only builds them.
 */
package weblogic.logging;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;

/**
 * Stores message and logger only; WebLogic's Loggable also has log methods.
 */
public class Loggable {
    private final CatalogMessage message;
    private final MessageLogger logger;

    public Loggable(String id, Object[] params, String localizer, MessageLogger logger, ClassLoader loader) {
        this.message = new CatalogMessage(id, params, localizer, loader);
        this.logger = logger;
    }
}
