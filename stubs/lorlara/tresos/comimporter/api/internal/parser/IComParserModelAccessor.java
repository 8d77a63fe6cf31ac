// Stand-in for the host platform's COM parser model accessor (the host is not to be had).
package lorlara.tresos.comimporter.api.internal.parser;

import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.model.IEntity;

import java.util.List;

public interface IComParserModelAccessor {

    IEntity getFirstSystem(OperationStatus status);

    List<String> getECUs(OperationStatus status);
}
