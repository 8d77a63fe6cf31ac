// Stand-in for the host platform's ParserFactoryRegistry (the host is not to be had): one instance
// of each parser factory class.
package lorlara.tresos.datamodel2.parser;

import java.util.HashMap;
import java.util.Map;

public class ParserFactoryRegistry {

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<Class<?>, Object>();

    /** The one instance of the class, made with its no-argument constructor on the first call. */
    public static synchronized Object getFactoryInstance(Class<?> factoryClass) {
        Object instance = INSTANCES.get(factoryClass);
        if (instance == null) {
            try {
                instance = factoryClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("Cannot create parser factory " + factoryClass.getName(), ex);
            }
            INSTANCES.put(factoryClass, instance);
        }
        return instance;
    }
}
