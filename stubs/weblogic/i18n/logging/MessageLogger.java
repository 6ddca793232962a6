/*
 * Stand-in for WebLogic's message logger, which is not served: writes each catalog message to
 * standard error as its id and localized text, then the stack trace of any Throwable parameter.
 */
package weblogic.i18n.logging;

public class MessageLogger {

    public void log(CatalogMessage message) {
        System.err.println("<" + message.id + "> " + message.getText());
        for (Object param : message.params) {
            if (param instanceof Throwable) {
                ((Throwable) param).printStackTrace();
            }
        }
    }
}
