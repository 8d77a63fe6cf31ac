// Stand-in for the host platform's TresosDBOperationStatus (the host is not to be had); it has no
// message bundle, so its messages are the code and the parameters.
package lorlara.tresos.tresosdb.api.internal.generated.operationstatus;

import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.io.File;

public class TresosDBOperationStatus extends OperationStatus {

    protected TresosDBOperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
        super(code, severity, parameters, userStatus);
    }

    public static final String CODE_NO_CONTENT_FOUND = OperationStatusRegistry.register(
        TresosDBOperationStatus.class, "NO_CONTENT_FOUND", "TDB_1", 4);

    public static final TresosDBOperationStatus NO_CONTENT_FOUND(File file) {
        return new TresosDBOperationStatus(CODE_NO_CONTENT_FOUND, 4, new Object[] { file }, false);
    }

    public static final String CODE_NO_CONTENT_TYPE_SPECIFIED = OperationStatusRegistry.register(
        TresosDBOperationStatus.class, "NO_CONTENT_TYPE_SPECIFIED", "TDB_2", 4);

    public static final TresosDBOperationStatus NO_CONTENT_TYPE_SPECIFIED(File file) {
        return new TresosDBOperationStatus(CODE_NO_CONTENT_TYPE_SPECIFIED, 4, new Object[] { file }, false);
    }
}
