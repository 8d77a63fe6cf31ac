// Stand-in for the host platform's ContentTypeWithExtension (the host is not to be had); the
// extensions are not used here.
package lorlara.tresos.datamodel2.resource;

public class ContentTypeWithExtension extends ContentType {

    public ContentTypeWithExtension(String type, String[] extensions) {
        super(type);
    }
}
