// Stand-in for the host platform's v2 model factory (the host is not to be had): reads AUTOSAR
// versions 4.
package lorlara.tresos.tresosdb.api.model.v2.factory;

import lorlara.tresos.tresosdb.api.model.ITresosDBFactory;

public class TresosDBFactory implements ITresosDBFactory {

    private static final TresosDBFactory INSTANCE = new TresosDBFactory();

    public static TresosDBFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public String getRootEntityType() {
        return "AUTOSAR-V2";
    }

    @Override
    public boolean readsVersion(int autosarVersion) {
        return autosarVersion == 4;
    }
}
