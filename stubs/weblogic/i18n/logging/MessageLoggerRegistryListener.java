/*
 * Stand-in for WebLogic's message logger registry listener, which is not served.
 */
package weblogic.i18n.logging;

public interface MessageLoggerRegistryListener {
    void messageLoggerRegistryUpdated();
}
