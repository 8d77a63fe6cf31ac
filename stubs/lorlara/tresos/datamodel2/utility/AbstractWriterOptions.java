// Stand-in for the host platform's AbstractWriterOptions (the host is not to be had).
package lorlara.tresos.datamodel2.utility;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractWriterOptions {

    private boolean m_useUnixLf;

    public void setUseUnixLf(boolean useUnixLf) {
        m_useUnixLf = useUnixLf;
    }

    public Map<String, String> getOptionsMap() {
        Map<String, String> options = new HashMap<String, String>();
        options.put("useUnixLf", String.valueOf(m_useUnixLf));
        return options;
    }
}
