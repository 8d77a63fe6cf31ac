// Stand-in for the host platform's DCtxt (the host is not to be had): the context of a data model.
package lorlara.tresos.datamodel2.api.model;

import lorlara.tresos.datamodel2.data.DataModel;

public class DCtxt {

    private final DataModel m_dataModel;

    public DCtxt(DataModel dataModel) {
        m_dataModel = dataModel;
    }

    public DataModel getDataModel() {
        return m_dataModel;
    }
}
