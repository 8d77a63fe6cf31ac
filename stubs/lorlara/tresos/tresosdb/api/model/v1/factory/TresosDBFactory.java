// Stand-in for the host platform's v1 model factory (the host is not to be had): reads AUTOSAR
// versions 2 and 3.
package lorlara.tresos.tresosdb.api.model.v1.factory;

import lorlara.tresos.tresosdb.api.model.ITresosDBFactory;

public class TresosDBFactory implements ITresosDBFactory {

    private static final TresosDBFactory INSTANCE = new TresosDBFactory();

    public static TresosDBFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public String getRootEntityType() {
        return "AUTOSAR-V1";
    }

    @Override
    public boolean readsVersion(int autosarVersion) {
        return autosarVersion == 2 || autosarVersion == 3;
    }
}
