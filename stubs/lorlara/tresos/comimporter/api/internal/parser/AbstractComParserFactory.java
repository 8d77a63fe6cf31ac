// Stand-in for the host platform's COM parser factory base class (the host is not to be had).
// createParser and autodetectContentType are the host's entry points into the factory.
package lorlara.tresos.comimporter.api.internal.parser;

import lorlara.tresos.datamodel2.resource.AbstractResource;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.ContentTypeWithExtension;
import lorlara.tresos.lib2.util.InvalidOperationException;
import lorlara.tresos.lib2.util.OperationStatus;

import java.io.File;

public abstract class AbstractComParserFactory {

    public AbstractComParser createParser(AbstractResource resource) throws InvalidOperationException {
        return createParserInstance(resource);
    }

    protected abstract AbstractComParser createParserInstance(AbstractResource resource) throws InvalidOperationException;

    public ContentTypeWithExtension autodetectContentType(File file, ContentType givenContentType, OperationStatus status) {
        return doAutodetectContentType(file, givenContentType, status);
    }

    protected abstract ContentTypeWithExtension doAutodetectContentType(File file, ContentType givenContentType,
                OperationStatus status);

    public abstract ContentTypeWithExtension[] getSupportedContentTypes();
}
