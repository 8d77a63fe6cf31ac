/*
 * Connects the TresosDB format to the legacy COM handler. It reports the readable content types
 * from the parser factory and four fixed writable ones, builds parser and writer options, and
 * saves a data model to a TresosDB file. Saving picks a database factory in one of two ways: from
 * the content type's version prefix, or from the model's single AUTOSAR root when no version is
 * given. It then writes the root that matches that factory. Failing that, it writes another
 * version's root and reopens the file with the requested factory as a conversion check. On success
 * it returns the passed-in parser options; on failure it records a status and returns null.
 */
package lorlara.tresos.tresosdbimporter.handler;

import lorlara.tresos.comimporter.api.internal.handler.AbstractComLegacyHandler;
import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.datamodel2.data.DataModel;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.URI;
import lorlara.tresos.launcher2.generator.ECUCGeneratorLegacy;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.internal.generated.operationstatus.TresosDBOperationStatus;
import lorlara.tresos.tresosdb.api.log.TresosDBException;
import lorlara.tresos.tresosdb.api.model.DataModelAccess;
import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.ITresosDBFactory;
import lorlara.tresos.tresosdb.api.model.TresosDB;
import lorlara.tresos.tresosdbimporter.IConstants;
import lorlara.tresos.tresosdbimporter.generated.operationstatus.TresosDBImporterOperationStatus;
import lorlara.tresos.tresosdbimporter.parser.TresosDBParserFactory;
import lorlara.tresos.tresosdbimporter.parser.TresosDBParserOptions;
import lorlara.tresos.tresosdbimporter.parser.TresosDBWriterOptions;

import java.io.File;
import java.util.List;
import java.util.Map;

public class TresosDBLegacyHandler extends AbstractComLegacyHandler {

    @Override
    protected AbstractComParserOptions createParserOptions(URI uri, OperationStatus status) {
        return TresosDBParserOptions.createFromSystemProperties(status);
    }

    @Override
    public Map<String, String> getParserOptionDescriptions() {
        return super.getParserOptionDescriptions();
    }

    @Override
    public ContentType[] getReadableContentTypes() {
        return TresosDBParserFactory.getInstance().getSupportedContentTypes();
    }

    @Override
    public ContentType[] getWriteableContentTypes() {
        return new ContentType[] { IConstants.CONTENT_TYPE_TRESOSDB, IConstants.CONTENT_TYPE_TRESOSDB_31, IConstants.CONTENT_TYPE_TRESOSDB_40,
                    IConstants.CONTENT_TYPE_TRESOSDB_41 };
    }

    //--------------------------------------------------------------------------

    @Override
    public Map<String, String> save(ECUCGeneratorLegacy generator, DataModel model, File target, ContentType contentType,
                Map<String, String> parserOptions, OperationStatus status) {
        // An existing target must be a writable regular file. A missing target is accepted because
        // the database is created in CREATE mode.
        if (target.exists()) {
            if (!target.isFile() || !target.canWrite()) {
                status.addStatus(TresosDBImporterOperationStatus.NO_REGULAR_FILE_FOR_WRITE(target));
                return null;
            }
        }
        DCtxt dctxt = new DCtxt(model);
        ITresosDBFactory factory = null;
        String version = contentType.getVersion();
        // With no version, the factory is taken from the model itself. Zero roots means there is
        // nothing to write. Several roots are reported differently, because the caller must then
        // name a content type to choose between them.
        if (version == null || version.length() == 0) {
            List<IEntity> roots = DataModelAccess.getRootsFromAutosarModel(dctxt);
            if (roots.size() != 1) {
                if (roots.size() == 0) {
                    status.addStatus(TresosDBOperationStatus.NO_CONTENT_FOUND(target));
                } else {
                    status.addStatus(TresosDBOperationStatus.NO_CONTENT_TYPE_SPECIFIED(target));
                }
                return null;
            }
            factory = roots.get(0).dbGetFactory();
        } else {
            // The first entry whose key is a prefix of the version wins, so the map's iteration
            // order decides when two keys match.
            for (Map.Entry<String, ITresosDBFactory> entry : IConstants.VERSION_PREFIX_TO_FACTORY.entrySet()) {
                if (version.startsWith(entry.getKey())) {
                    factory = entry.getValue();
                    break;
                }
            }
        }
        // Reached when no key is a prefix of the given version.
        if (factory == null) {
            status.addStatus(TresosDBImporterOperationStatus.UNSUPPORTED_CONTENT_TYPE(contentType.toString()));
            return null;
        }
        try {
            TresosDB tdb;
            // Preferred path: the model holds a root of exactly the type the chosen factory
            // writes.
            IEntity root = DataModelAccess.getRootFromAutosarModel(factory.getRootEntityType(), dctxt);
            if (root != null) {
                tdb = TresosDB.newTresosDB(factory, target, TresosDB.Mode.CREATE);
                try {
                    tdb.save(root);
                } finally {
                    // Closing in finally releases the file even when save throws; the exception
                    // then reaches the outer catch and ends the save.
                    tdb.close();
                }
                return parserOptions;
            }
            // Fallback: write the root of another factory's version, then check that the requested
            // factory can open the result. Each attempt recreates the target in CREATE mode,
            // overwriting the previous attempt.
            for (ITresosDBFactory otherFactory : IConstants.VERSION_PREFIX_TO_FACTORY.values()) {
                if (factory == otherFactory) {
                    continue;
                }
                root = DataModelAccess.getRootFromAutosarModel(otherFactory.getRootEntityType(), dctxt);
                if (root == null) {
                    continue;
                }
                tdb = TresosDB.newTresosDB(otherFactory, target, TresosDB.Mode.CREATE);
                try {
                    tdb.save(root);
                } finally {
                    tdb.close();
                }
                // The reset means a failed OPEN leaves tdb null, so the loop moves to the next
                // factory instead of treating the already closed database as success.
                tdb = null;
                try {
                    tdb = TresosDB.newTresosDB(factory, target, TresosDB.Mode.OPEN);
                } catch (TresosDBException ex) {
                    // The failure is recorded but the loop goes on, so the status can hold this
                    // entry even when a later factory succeeds.
                    status.addStatus(TresosDBImporterOperationStatus.CANNOT_CONVERT_MODEL(target, contentType.toString(), ex.getMessage()), ex);
                }
                if (tdb == null) {
                    continue;
                }
                tdb.close();
                return parserOptions;
            }
            // No factory produced a file the requested factory can open. The last written file is
            // removed so that no unusable file is left at the target.
            status.addStatus(TresosDBImporterOperationStatus.NO_MATCHING_MODEL(target, contentType.toString()));

            if (target.exists() && !target.delete())
                status.addStatus(TresosDBImporterOperationStatus.CANNOT_DELETE_CORRUPTED_FILE(target));
        } catch (TresosDBException ex) {
            // Any database error while creating, saving or reopening ends the save with null.
            status.addStatus(TresosDBImporterOperationStatus.CANNOT_WRITE(target, ex.getMessage()), ex);
            return null;
        }
        return null;
    }

    @Override
    public Map<String, String> getWriterOptions(boolean withSystemProperties) {
        return TresosDBWriterOptions.createFromSystemProperties(withSystemProperties).getOptionsMap();
    }
}
