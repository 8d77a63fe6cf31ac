// Stand-in for the host platform's URI (the host is not to be had).
package lorlara.tresos.datamodel2.resource;

import java.io.File;

public class URI {

    private final java.net.URI m_uri;

    public URI(File file) {
        m_uri = file.getAbsoluteFile().toURI();
    }

    public URI(String uri) {
        m_uri = java.net.URI.create(uri);
    }

    public boolean isFileURI() {
        return "file".equals(m_uri.getScheme());
    }

    /** The file of a file URI, else null. */
    public File getFile() {
        return isFileURI() ? new File(m_uri) : null;
    }

    @Override
    public String toString() {
        return m_uri.toString();
    }
}
