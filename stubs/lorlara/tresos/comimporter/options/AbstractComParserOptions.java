// Stand-in for the host platform's COM parser options (the host is not to be had): the import
// options, read from system properties or a map and written back to a map under the same keys.
package lorlara.tresos.comimporter.options;

import lorlara.tresos.lib2.util.OperationStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public abstract class AbstractComParserOptions {

    public static final String PRE_TRANSFORM_HOOK = "preTransformHook";
    public static final String ENABLE_SYSTEM_MODEL_IMPORT = "enableSystemModelImport";
    public static final String OVERWRITE_SYSTEM_MODEL = "overwriteSystemModel";
    public static final String USE_ATP_SPLITABLE_MERGE = "useAtpSplitableMerge";
    public static final String PACKAGE_NAME = "packageName";
    public static final String TARGET_MODEL_TYPES = "targetModelTypes";
    public static final String PROJECT_NAME = "projectName";
    public static final String IMPORTER_ID = "importerId";
    public static final String SYSTEM_PATH = "systemPath";
    public static final String STRICT = "strict";

    private static final String DEFAULT_SYSTEM_PROPERTY_PREFIX = "comimporter.";

    private String m_preTransformHook;
    private boolean m_enableSystemModelImport;
    private boolean m_overwriteSystemModel;
    private boolean m_useAtpSplitableMerge;
    private String m_packageName;
    private String[] m_targetModelTypes;
    private String m_projectName;
    private String m_importerId;
    private String m_systemPath;
    private boolean m_strict;
    /** Boolean options whose value was neither true nor false, as key and value. */
    private final List<String[]> m_invalidValues = new ArrayList<String[]>();

    /** Reads the options from the system properties named prefix + key; a null prefix means "comimporter.". */
    protected AbstractComParserOptions(String systemPropertyPrefix) {
        String prefix = systemPropertyPrefix == null ? DEFAULT_SYSTEM_PROPERTY_PREFIX : systemPropertyPrefix;
        read(key -> System.getProperty(prefix + key));
    }

    protected AbstractComParserOptions(Map<String, String> options) {
        read(options::get);
    }

    protected AbstractComParserOptions(String preTransformHook, boolean enableSystemModelImport, boolean overwriteSystemModel,
                boolean useAtpSplitableMerge, String packageName, String[] targetModelTypes, String projectName, String importerId,
                String systemPath, boolean strict) {
        m_preTransformHook = preTransformHook;
        m_enableSystemModelImport = enableSystemModelImport;
        m_overwriteSystemModel = overwriteSystemModel;
        m_useAtpSplitableMerge = useAtpSplitableMerge;
        m_packageName = packageName == null ? getDefaultPackageName() : packageName;
        m_targetModelTypes = targetModelTypes;
        m_projectName = projectName;
        m_importerId = importerId;
        m_systemPath = systemPath;
        m_strict = strict;
    }

    private void read(Function<String, String> source) {
        m_preTransformHook = source.apply(PRE_TRANSFORM_HOOK);
        m_enableSystemModelImport = readBoolean(source, ENABLE_SYSTEM_MODEL_IMPORT);
        m_overwriteSystemModel = readBoolean(source, OVERWRITE_SYSTEM_MODEL);
        m_useAtpSplitableMerge = readBoolean(source, USE_ATP_SPLITABLE_MERGE);
        String packageName = source.apply(PACKAGE_NAME);
        m_packageName = packageName == null ? getDefaultPackageName() : packageName;
        String types = source.apply(TARGET_MODEL_TYPES);
        m_targetModelTypes = types == null ? null : types.isEmpty() ? new String[0] : types.split(",");
        m_projectName = source.apply(PROJECT_NAME);
        m_importerId = source.apply(IMPORTER_ID);
        m_systemPath = source.apply(SYSTEM_PATH);
        m_strict = readBoolean(source, STRICT);
    }

    private boolean readBoolean(Function<String, String> source, String key) {
        String value = source.apply(key);
        if (value != null && !value.equals("true") && !value.equals("false")) {
            m_invalidValues.add(new String[] { key, value });
        }
        return "true".equals(value);
    }

    /** Adds an error status for each boolean option whose value was neither true nor false. */
    protected void validate(OperationStatus status) {
        for (String[] invalid : m_invalidValues) {
            status.addStatus(new OperationStatus("INVALID_BOOLEAN_OPTION", OperationStatus.ERROR, invalid, false));
        }
    }

    /** The values set, under the keys that the constructors read. */
    public Map<String, String> getOptionsMap() {
        Map<String, String> options = new HashMap<String, String>();
        putIfSet(options, PRE_TRANSFORM_HOOK, m_preTransformHook);
        options.put(ENABLE_SYSTEM_MODEL_IMPORT, String.valueOf(m_enableSystemModelImport));
        options.put(OVERWRITE_SYSTEM_MODEL, String.valueOf(m_overwriteSystemModel));
        options.put(USE_ATP_SPLITABLE_MERGE, String.valueOf(m_useAtpSplitableMerge));
        putIfSet(options, PACKAGE_NAME, m_packageName);
        putIfSet(options, TARGET_MODEL_TYPES, m_targetModelTypes == null ? null : String.join(",", m_targetModelTypes));
        putIfSet(options, PROJECT_NAME, m_projectName);
        putIfSet(options, IMPORTER_ID, m_importerId);
        putIfSet(options, SYSTEM_PATH, m_systemPath);
        options.put(STRICT, String.valueOf(m_strict));
        return options;
    }

    private static void putIfSet(Map<String, String> options, String key, String value) {
        if (value != null) {
            options.put(key, value);
        }
    }

    public boolean isSameAs(AbstractComParserOptions o) {
        return o != null && getClass() == o.getClass() && getOptionsMap().equals(o.getOptionsMap()) && doIsSameAs(o);
    }

    public String getPreTransformHook() {
        return m_preTransformHook;
    }

    public boolean isEnableSystemModelImport() {
        return m_enableSystemModelImport;
    }

    public boolean isOverwriteSystemModel() {
        return m_overwriteSystemModel;
    }

    public boolean isUseAtpSplitableMerge() {
        return m_useAtpSplitableMerge;
    }

    public String getPackageName() {
        return m_packageName;
    }

    public String[] getTargetModelTypes() {
        return m_targetModelTypes;
    }

    public String getProjectName() {
        return m_projectName;
    }

    public String getImporterId() {
        return m_importerId;
    }

    public String getSystemPath() {
        return m_systemPath;
    }

    public boolean isStrict() {
        return m_strict;
    }

    public abstract boolean isValidationEnabled();

    protected abstract String getDefaultPackageName();

    protected abstract boolean doIsSameAs(AbstractComParserOptions o);
}
