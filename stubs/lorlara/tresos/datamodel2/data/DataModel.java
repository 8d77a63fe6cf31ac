// Stand-in for the host platform's DataModel (the host is not to be had): a model of root entities.
package lorlara.tresos.datamodel2.data;

import lorlara.tresos.tresosdb.api.model.IEntity;

import java.util.List;

public class DataModel {

    private final List<IEntity> m_roots;

    public DataModel(List<IEntity> roots) {
        m_roots = roots;
    }

    public List<IEntity> getRoots() {
        return m_roots;
    }
}
