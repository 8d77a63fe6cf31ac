// Stand-in for the host platform's DataModelAccess (the host is not to be had): AUTOSAR paths and
// the AUTOSAR roots of a data model.
package lorlara.tresos.tresosdb.api.model;

import lorlara.tresos.datamodel2.api.model.DCtxt;

import java.util.ArrayList;
import java.util.List;

public class DataModelAccess {

    /** "/" and the short names from below the root down to the entity, e.g. /Vehicle/VehicleSystem. */
    public static String getASPath(IEntity entity) {
        String path = "";
        for (IEntity e = entity; e.getParent() != null; e = e.getParent()) {
            path = "/" + e.getShortName() + path;
        }
        return path;
    }

    public static List<IEntity> getRootsFromAutosarModel(DCtxt dctxt) {
        return new ArrayList<IEntity>(dctxt.getDataModel().getRoots());
    }

    /** The first root of that root entity type, or null. */
    public static IEntity getRootFromAutosarModel(String rootEntityType, DCtxt dctxt) {
        for (IEntity root : dctxt.getDataModel().getRoots()) {
            if (rootEntityType.equals(root.getType())) {
                return root;
            }
        }
        return null;
    }
}
