// Stand-in for the host platform's ResourceHandler (the host is not to be had): resource bundles
// registered under an id and looked up by key.
package lorlara.tresos.lib2.util;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceHandler {

    private static final Map<String, String> BASE_NAMES = new ConcurrentHashMap<String, String>();
    private static final Map<String, ClassLoader> LOADERS = new ConcurrentHashMap<String, ClassLoader>();

    public static void registerResourceBundle(String id, String baseName, ClassLoader loader) {
        BASE_NAMES.put(id, baseName);
        LOADERS.put(id, loader);
    }

    /** The text for the key, or null for an unknown id or key. */
    public static String getString(String id, String key, Locale locale) {
        if (id == null || !BASE_NAMES.containsKey(id)) {
            return null;
        }
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(BASE_NAMES.get(id), locale, LOADERS.get(id),
                        ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
            return bundle.containsKey(key) ? bundle.getString(key) : null;
        } catch (MissingResourceException ex) {
            return null;
        }
    }
}
