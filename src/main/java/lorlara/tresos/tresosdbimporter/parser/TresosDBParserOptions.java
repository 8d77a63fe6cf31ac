/*
 * Parser options for TresosDB import, built from an options map, from explicit values, or from the
 * status alone; every constructor runs validate on the given status. isValidationEnabled reports
 * false, there is no default package name, and doIsSameAs treats any two instances as the same.
 */
package lorlara.tresos.tresosdbimporter.parser;

import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.lib2.util.OperationStatus;

import java.util.HashMap;
import java.util.Map;

public class TresosDBParserOptions extends AbstractComParserOptions {

    private TresosDBParserOptions(OperationStatus status) {
        // The cast selects the String super constructor with a null argument.
        // createFromSystemProperties is the only caller.
        super((String) null);
        validate(status);
    }

    public TresosDBParserOptions(String preTransformHookId, boolean enableSystemModelImport, boolean overwriteSystemModel,
                boolean useAtpSplitableMerge, String packageName, String[] targetModelTypes, String projectName, String importerId,
                OperationStatus status) {
        // The last two super arguments are fixed at null and false for every instance built this
        // way.
        super(preTransformHookId, enableSystemModelImport, overwriteSystemModel, useAtpSplitableMerge, packageName,
                    targetModelTypes, projectName, importerId, null, false);
        validate(status);
    }

    private TresosDBParserOptions(Map<String, String> options, OperationStatus status) {
        super(options);
        validate(status);
    }

    public static TresosDBParserOptions createFromOptionsMap(Map<String, String> options, OperationStatus status) {
        // A null map is replaced by an empty one, so the map constructor always receives a map.
        if (null == options) {
            options = new HashMap<String, String>();
        }
        return new TresosDBParserOptions(options, status);
    }

    public static TresosDBParserOptions createFromSystemProperties(OperationStatus status) {
        return new TresosDBParserOptions(status);
    }

    @Override
    public boolean isValidationEnabled() {
        return false;
    }

    @Override
    protected String getDefaultPackageName() {
        return null;
    }

    @Override
    protected boolean doIsSameAs(AbstractComParserOptions o) {
        return true;
    }
}
