// Stand-in for the host platform's NLS base class (the host is not to be had): messages from the
// bundles registered with the ResourceHandler.
package lorlara.tresos.lib2.nls;

import lorlara.tresos.lib2.util.ResourceHandler;

import java.text.MessageFormat;
import java.util.Locale;

public class NLS {

    /** The default locale's text for the id, formatted with the args; the id where there is none. */
    protected static String getLocalizedMessage(String bundleId, ClassLoader loader, String id, Object[] args) {
        return format(ResourceHandler.getString(bundleId, id, Locale.getDefault()), id, args);
    }

    /** The base properties file's text for the id, formatted with the args; the id where there is none. */
    protected static String getMessage(String bundleId, ClassLoader loader, String id, Object[] args) {
        return format(ResourceHandler.getString(bundleId, id, Locale.ROOT), id, args);
    }

    private static String format(String text, String id, Object[] args) {
        return text == null ? id : MessageFormat.format(text, args);
    }
}
