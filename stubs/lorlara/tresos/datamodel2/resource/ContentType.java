// Stand-in for the host platform's ContentType (the host is not to be had): a type such as
// "tdb:4.1" with the version after the first ':'.
package lorlara.tresos.datamodel2.resource;

public class ContentType {

    private final String m_type;

    public ContentType(String type) {
        m_type = type;
    }

    public String getType() {
        return m_type;
    }

    /** What follows the first ':', or "" where there is none. */
    public String getVersion() {
        int colon = m_type.indexOf(':');
        return colon < 0 ? "" : m_type.substring(colon + 1);
    }

    @Override
    public String toString() {
        return m_type;
    }
}
