// Stand-in for the host platform's OperationStatusRegistry (the host is not to be had): the
// severity registered for each status class and code.
package lorlara.tresos.lib2.util.eclipse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OperationStatusRegistry {

    private static final Map<String, Integer> SEVERITIES = new ConcurrentHashMap<String, Integer>();

    public static String register(Class<?> statusClass, String name, String code, int severity) {
        SEVERITIES.put(statusClass.getName() + "#" + code, severity);
        return code;
    }

    public static int getSeverity(Class<?> statusClass, String code) {
        try {
            // The codes are registered while the status class initialises.
            Class.forName(statusClass.getName(), true, statusClass.getClassLoader());
        } catch (ClassNotFoundException ex) {
            throw new IllegalArgumentException(ex);
        }
        Integer severity = SEVERITIES.get(statusClass.getName() + "#" + code);
        if (severity == null) {
            throw new IllegalArgumentException("Unregistered status code " + code + " of " + statusClass.getName());
        }
        return severity;
    }
}
