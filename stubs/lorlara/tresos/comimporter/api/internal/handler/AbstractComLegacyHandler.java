// Stand-in for the host platform's COM legacy handler base class (the host is not to be had).
// getParserOptions(URI, ...) is the host's entry point into the handler.
package lorlara.tresos.comimporter.api.internal.handler;

import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.data.DataModel;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.URI;
import lorlara.tresos.launcher2.generator.ECUCGeneratorLegacy;
import lorlara.tresos.lib2.util.OperationStatus;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractComLegacyHandler {

    protected abstract AbstractComParserOptions createParserOptions(URI uri, OperationStatus status);

    public abstract ContentType[] getReadableContentTypes();

    public abstract ContentType[] getWriteableContentTypes();

    public abstract Map<String, String> save(ECUCGeneratorLegacy generator, DataModel model, File target, ContentType contentType,
                Map<String, String> parserOptions, OperationStatus status);

    public abstract Map<String, String> getWriterOptions(boolean withSystemProperties);

    /** A new map from each parser option key to a one-line description. */
    public Map<String, String> getParserOptionDescriptions() {
        Map<String, String> descriptions = new LinkedHashMap<String, String>();
        descriptions.put(AbstractComParserOptions.PRE_TRANSFORM_HOOK, "Id of the hook run before the transformation");
        descriptions.put(AbstractComParserOptions.ENABLE_SYSTEM_MODEL_IMPORT, "Import the system model (true/false)");
        descriptions.put(AbstractComParserOptions.OVERWRITE_SYSTEM_MODEL, "Overwrite an existing system model (true/false)");
        descriptions.put(AbstractComParserOptions.USE_ATP_SPLITABLE_MERGE, "Merge the system model by ATP splitable (true/false)");
        descriptions.put(AbstractComParserOptions.PACKAGE_NAME, "Package of the imported elements");
        descriptions.put(AbstractComParserOptions.TARGET_MODEL_TYPES, "Comma-separated model types to import into");
        descriptions.put(AbstractComParserOptions.PROJECT_NAME, "Name of the target project");
        descriptions.put(AbstractComParserOptions.IMPORTER_ID, "Id of the importer");
        descriptions.put(AbstractComParserOptions.SYSTEM_PATH, "AUTOSAR path of the system to import");
        descriptions.put(AbstractComParserOptions.STRICT, "Stop at the first error (true/false)");
        return descriptions;
    }

    /** The options map of createParserOptions. */
    public Map<String, String> getParserOptions(URI uri, OperationStatus status) {
        return createParserOptions(uri, status).getOptionsMap();
    }
}
