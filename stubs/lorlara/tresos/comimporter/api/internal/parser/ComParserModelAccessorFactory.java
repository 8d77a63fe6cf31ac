// Stand-in for the host platform's model accessor factory (the host is not to be had): walks a
// database's roots depth first, in file order.
package lorlara.tresos.comimporter.api.internal.parser;

import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.log.TresosDBException;
import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.TresosDB;

import java.util.ArrayList;
import java.util.List;

public class ComParserModelAccessorFactory {

    private static final String TYPE_SYSTEM = "SYSTEM";
    private static final String TYPE_ECU_INSTANCE = "ECU-INSTANCE";

    public static IComParserModelAccessor getModelAccessor(TresosDB db) throws TresosDBException {
        if (db.isClosed()) {
            throw new TresosDBException("The database is closed");
        }
        return new IComParserModelAccessor() {

            @Override
            public IEntity getFirstSystem(OperationStatus status) {
                List<IEntity> systems = find(db.getRoots(), TYPE_SYSTEM, new ArrayList<IEntity>());
                return systems.isEmpty() ? null : systems.get(0);
            }

            @Override
            public List<String> getECUs(OperationStatus status) {
                List<String> names = new ArrayList<String>();
                for (IEntity ecu : find(db.getRoots(), TYPE_ECU_INSTANCE, new ArrayList<IEntity>())) {
                    names.add(ecu.getShortName());
                }
                return names;
            }
        };
    }

    private static List<IEntity> find(List<IEntity> entities, String type, List<IEntity> found) {
        for (IEntity entity : entities) {
            if (type.equals(entity.getType())) {
                found.add(entity);
            }
            find(entity.getChildren(), type, found);
        }
        return found;
    }
}
