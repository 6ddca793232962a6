/*
 * Stand-in for WebLogic's catalog message, which is not served: a message id, its parameters
 * and the localizer bundle that holds the id's text, loaded through the given class loader.
 */
package weblogic.i18n.logging;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class CatalogMessage {
    final String id;
    final Object[] params;
    private final String localizer;
    private final ClassLoader loader;

    public CatalogMessage(String id, Object[] params, String localizer, ClassLoader loader) {
        this.id = id;
        this.params = params;
        this.localizer = localizer;
        this.loader = loader;
    }

    /**
     * The localizer's text for the id, formatted with the parameters.
     */
    String getText() {
        String pattern = ResourceBundle.getBundle(localizer, Locale.getDefault(), loader).getString(id);
        return MessageFormat.format(pattern, params);
    }
}
