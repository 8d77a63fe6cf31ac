// Stand-in for the host platform's COM parser base class (the host is not to be had). parse and
// getSystemPath(TresosDB, ...) are the host's entry points into the parser.
package lorlara.tresos.comimporter.api.internal.parser;

import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.resource.AbstractResource;
import lorlara.tresos.lib2.util.InvalidOperationException;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.log.TresosDBException;
import lorlara.tresos.tresosdb.api.model.TresosDB;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class AbstractComParser {

    private final AbstractResource m_resource;
    private AbstractComParserOptions m_readerOptions;

    protected AbstractComParser(AbstractResource resource) throws InvalidOperationException {
        m_resource = resource;
    }

    public AbstractResource getResource() {
        return m_resource;
    }

    /** Reads the options into the reader options, then parses where the status is OK. */
    public TresosDB parse(IProgressMonitor progressMonitor, Map<String, String> options, OperationStatus status) {
        m_readerOptions = createOptions(options, status);
        if (!status.isOk()) {
            return null;
        }
        return doParse(progressMonitor, status);
    }

    protected abstract TresosDB doParse(IProgressMonitor progressMonitor, OperationStatus status);

    public String getSystemPath(TresosDB db, OperationStatus status) throws TresosDBException {
        return getSystemPath(ComParserModelAccessorFactory.getModelAccessor(db), status);
    }

    protected abstract String getSystemPath(IComParserModelAccessor accessor, OperationStatus status);

    public List<String> getContentInformation(String type, OperationStatus status) {
        return null;
    }

    public AbstractComParserOptions getReaderOptions() {
        return m_readerOptions;
    }

    protected abstract AbstractComParserOptions createOptions(Map<String, String> options, OperationStatus status);
}
