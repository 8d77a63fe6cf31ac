// Stand-in for the host platform's COM importer template addition (the host is not to be had):
// the import settings that a template carries.
package lorlara.tresos.comimporter.importer;

import lorlara.tresos.launcher2.importexport.template.ImporterExporterTemplate;

public class ComImporterTemplateAddition {

    private final ImporterExporterTemplate m_template;
    private final String m_preTransformHook;
    private final boolean m_overwriteSystemModel;
    private final boolean m_useAtpSplitableSystemModelMerge;
    private final String m_packageName;

    public ComImporterTemplateAddition(ImporterExporterTemplate template, String preTransformHook, boolean overwriteSystemModel,
                boolean useAtpSplitableSystemModelMerge, String packageName) {
        m_template = template;
        m_preTransformHook = preTransformHook;
        m_overwriteSystemModel = overwriteSystemModel;
        m_useAtpSplitableSystemModelMerge = useAtpSplitableSystemModelMerge;
        m_packageName = packageName;
    }

    public ImporterExporterTemplate getImporterExporterTemplate() {
        return m_template;
    }

    public String getPreTransformHook() {
        return m_preTransformHook;
    }

    public boolean isOverwriteSystemModel() {
        return m_overwriteSystemModel;
    }

    public boolean isUseAtpSplitableSystemModelMerge() {
        return m_useAtpSplitableSystemModelMerge;
    }

    public String getPackageName() {
        return m_packageName;
    }
}
