/*
 * Creates TresosDB parsers and detects TresosDB content types. Each parser gets the database
 * factory whose key is a prefix of the content type's version, or the default factory when no
 * version is set; an unmatched version throws. Detection reads the AUTOSAR versions stored in the
 * file and accepts only files that hold exactly one.
 */
package lorlara.tresos.tresosdbimporter.parser;

import lorlara.tresos.comimporter.api.internal.parser.AbstractComParser;
import lorlara.tresos.comimporter.api.internal.parser.AbstractComParserFactory;
import lorlara.tresos.datamodel2.parser.ParserFactoryRegistry;
import lorlara.tresos.datamodel2.resource.AbstractResource;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.ContentTypeWithExtension;
import lorlara.tresos.lib2.util.InvalidOperationException;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.model.ITresosDBFactory;
import lorlara.tresos.tresosdb.api.model.TresosDB;
import lorlara.tresos.tresosdb.api.model.v1.factory.TresosDBFactory;
import lorlara.tresos.tresosdbimporter.IConstants;
import lorlara.tresos.tresosdbimporter.generated.operationstatus.TresosDBImporterOperationStatus;

import java.io.File;
import java.util.Map;

public class TresosDBParserFactory extends AbstractComParserFactory {

    public static TresosDBParserFactory getInstance() {
        // The instance comes from the shared parser factory registry rather than being built here.
        return (TresosDBParserFactory) ParserFactoryRegistry.getFactoryInstance(TresosDBParserFactory.class);
    }

    @Override
    protected AbstractComParser createParserInstance(AbstractResource resource) throws InvalidOperationException {
        ITresosDBFactory factory = null;
        String version = resource.getContentType().getVersion();
        if (version == null || version.length() == 0) {
            factory = IConstants.DEFAULT_FACTORY;
        } else {
            // As in the legacy handler, the first matching prefix in map iteration order wins.
            for (Map.Entry<String, ITresosDBFactory> entry : IConstants.VERSION_PREFIX_TO_FACTORY.entrySet()) {
                if (version != null && version.startsWith(entry.getKey())) {
                    factory = entry.getValue();
                    break;
                }
            }
        }
        if (factory != null) {
            return new TresosDBParser(resource, factory);
        }
        // Thrown when a non-empty version matches no prefix.
        throw new InvalidOperationException(TresosDBImporterOperationStatus.UNSUPPORTED_CONTENT_TYPE(resource.getContentType().toString()));
    }

    @Override
    public ContentTypeWithExtension[] getSupportedContentTypes() {
        return IConstants.CONTENT_TYPES;
    }

    @Override
    protected ContentTypeWithExtension doAutodetectContentType(File file, ContentType givenContentType, OperationStatus status) {

        int[] versions = TresosDB.getAutosarVersions(file);
        if (versions.length == 1) {
            // Versions 2 and 3 map to the 3.1 type, and 4 maps to the 4.1 type. For example, {3}
            // gives TRESOSDB_31, while {3, 4}, {1} or {5} give null.
            if (versions[0] >= 2 && versions[0] < 4) {
                return IConstants.CONTENT_TYPE_TRESOSDB_31;
            } else if (versions[0] == 4) {
                return IConstants.CONTENT_TYPE_TRESOSDB_41;
            }
        }
        return null;
    }

    /**
     * Uses the same version rules as doAutodetectContentType but returns a factory: v1 for
     * versions 2 and 3, v2 for version 4. The two methods must change together.
     */
    public static ITresosDBFactory doAutodetectFactory(File file) {
        int[] versions = TresosDB.getAutosarVersions(file);
        if (versions.length == 1) {
            if (versions[0] >= 2 && versions[0] < 4) {
                return TresosDBFactory.getInstance();
            } else if (versions[0] == 4) {
                return lorlara.tresos.tresosdb.api.model.v2.factory.TresosDBFactory.getInstance();
            }
        }
        return null;
    }
}
