// Stand-in for the host platform's FileResource (the host is not to be had): the resource of a file.
package lorlara.tresos.datamodel2.resource;

import java.io.File;

public class FileResource extends AbstractResource {

    public FileResource(File file, ContentType contentType) {
        super(new URI(file), contentType);
    }
}
