/*
 * Reads a TresosDB file for the COM parser framework by opening a temporary copy with the factory
 * given at construction. openDB opens that copy lazily and caches it in m_tresosDB. doParse and
 * getContentInformation both go through openDB, so they share one open database until it is
 * closed. From that database it derives the AS path of the first system and the list of ECUs.
 * Failures are reported through the status rather than thrown.
 */
package lorlara.tresos.tresosdbimporter.parser;

import lorlara.tresos.comimporter.api.internal.parser.AbstractComParser;
import lorlara.tresos.comimporter.api.internal.parser.ComParserModelAccessorFactory;
import lorlara.tresos.comimporter.api.internal.parser.IComParserModelAccessor;
import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.resource.AbstractResource;
import lorlara.tresos.datamodel2.resource.URI;
import lorlara.tresos.lib2.util.Files;
import lorlara.tresos.lib2.util.InvalidOperationException;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.log.TresosDBException;
import lorlara.tresos.tresosdb.api.model.DataModelAccess;
import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.ITresosDBFactory;
import lorlara.tresos.tresosdb.api.model.TresosDB;
import lorlara.tresos.tresosdbimporter.generated.operationstatus.TresosDBImporterOperationStatus;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

public class TresosDBParser extends AbstractComParser {

    public static final String CONTENT_INFORMATION_ECUS = "ECUsTresosDB"; //$NON-NLS-1$

    //--------------------------------------------------------------------------

    private final ITresosDBFactory m_factory;
    /**
     * Cached open database: null until openDB succeeds, and replaced only after it has been
     * closed.
     */
    private TresosDB m_tresosDB = null;

    //--------------------------------------------------------------------------


    public TresosDBParser(AbstractResource resource, ITresosDBFactory factory) throws InvalidOperationException {
        super(resource);
        m_factory = factory;
    }

    @Override
    public TresosDB doParse(IProgressMonitor progressMonitor, OperationStatus status) {
        openDB(status);
        // The status check also catches a status that was already not OK before this call; in that
        // case null is returned even if the database opened.
        if (m_tresosDB == null || !status.isOk()) {
            return null;
        }
        return m_tresosDB;
    }

    //--------------------------------------------------------------------------


    private void openDB(OperationStatus status) {
        // An open database is reused. A closed one, whose copy was removed on close, is replaced
        // by a fresh copy.
        if (m_tresosDB != null && !m_tresosDB.isClosed()) {
            return;
        }
        File tempFile = null;
        try {
            // The copy is deleted when the database closes, through setDeleteOnClose, or here when
            // copying or opening fails.
            tempFile = Files.getTempFile(TEMP_DB_FILENAME, ".tdb");
            if (tempFile == null) {
                status.addStatus(TresosDBImporterOperationStatus.FAILED_TO_CREATE_TEMP_FILE());
                return;
            }
            // Opening a copy leaves the source file untouched.
            Files.copyFile(getResource().getURI().getFile(), tempFile);
            m_tresosDB = TresosDB.newTresosDB(m_factory, tempFile, TresosDB.Mode.OPEN);
            m_tresosDB.setDeleteOnClose(true);
        } catch (Exception ex) {
            // The partial copy is removed. The resource is described by its absolute path for file
            // URIs, or by the URI text otherwise.
            if (tempFile != null) {
                tempFile.delete();
            }
            URI uri = getResource().getURI();
            String description = uri.isFileURI() ? uri.getFile().getAbsolutePath() : uri.toString();
            status.addStatus(TresosDBImporterOperationStatus.FAILED_TO_OPEN(description, ex.getMessage()), ex);
        }
    }

    @Override
    protected String getSystemPath(IComParserModelAccessor accessor, OperationStatus status) {
        IEntity system = accessor.getFirstSystem(status);
        // Null when the model has no system or the lookup failed.
        if (status.isOk() && system != null) {
            return DataModelAccess.getASPath(system);
        }
        return null;
    }

    @Override
    public List<String> getContentInformation(String type, OperationStatus status) {
        // Only the ECU query type is answered; any other type yields null without opening the
        // database.
        if (CONTENT_INFORMATION_ECUS.equals(type)) {
            try {
                openDB(status);
                // Also returns null when the status was already not OK before openDB ran.
                if (!status.isOk()) {
                    return null;
                }
                return ComParserModelAccessorFactory.getModelAccessor(m_tresosDB).getECUs(status);
            } catch (TresosDBException ex) {
                URI uri = getResource().getURI();
                String description = uri.isFileURI() ? uri.getFile().getAbsolutePath() : uri.toString();
                status.addStatus(TresosDBImporterOperationStatus.MSG_ERROR_GET_ECUS(description, ex.getMessage()), ex);
                return null;
            }
        }
        return null;
    }

    //--------------------------------------------------------------------------

    @Override
    public TresosDBParserOptions getReaderOptions() {
        // The cast relies on createOptions below, which builds only TresosDBParserOptions.
        return (TresosDBParserOptions) super.getReaderOptions();
    }

    //--------------------------------------------------------------------------

    @Override
    protected AbstractComParserOptions createOptions(Map<String, String> options, OperationStatus status) {
        return TresosDBParserOptions.createFromOptionsMap(options, status);
    }

    //--------------------------------------------------------------------------


    private static final String TEMP_DB_FILENAME = "TDBParserTmp";
}
