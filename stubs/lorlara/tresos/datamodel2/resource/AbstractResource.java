// Stand-in for the host platform's AbstractResource (the host is not to be had).
package lorlara.tresos.datamodel2.resource;

public abstract class AbstractResource {

    private final URI m_uri;
    private final ContentType m_contentType;

    protected AbstractResource(URI uri, ContentType contentType) {
        m_uri = uri;
        m_contentType = contentType;
    }

    public URI getURI() {
        return m_uri;
    }

    public ContentType getContentType() {
        return m_contentType;
    }
}
