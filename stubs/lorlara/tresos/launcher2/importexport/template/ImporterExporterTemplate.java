// Stand-in for the host platform's ImporterExporterTemplate (the host is not to be had): a named
// template with its additions.
package lorlara.tresos.launcher2.importexport.template;

import java.util.ArrayList;
import java.util.List;

public class ImporterExporterTemplate {

    private final String m_name;
    private final List<Object> m_additions = new ArrayList<Object>();

    public ImporterExporterTemplate(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    public void addAddition(Object addition) {
        m_additions.add(addition);
    }

    /** The first addition of that class, or null. */
    public <T> T getAddition(Class<T> additionClass) {
        for (Object addition : m_additions) {
            if (additionClass.isInstance(addition)) {
                return additionClass.cast(addition);
            }
        }
        return null;
    }
}
