// Stand-in for the host platform's COM importer base class (the host is not to be had). doImport
// is the host's entry point: it checks the licence, which the stand-in always refuses; the import
// behind the check is the host's and is not rebuilt here.
package lorlara.tresos.comimporter.api.internal.importer;

import lorlara.tresos.comimporter.importer.ComImporterTemplateAddition;
import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.launcher2.importexport.template.ImporterExporterTemplate;
import lorlara.tresos.launcher2.internal.licprot.Feature;
import lorlara.tresos.launcher2.project.ConfigurationProject;
import lorlara.tresos.lib2.util.OperationStatus;

public abstract class AbstractComImporter {

    private ConfigurationProject m_project;
    private ImporterExporterTemplate m_template;

    public void init(ConfigurationProject project, ImporterExporterTemplate template, OperationStatus status) {
        m_project = project;
        m_template = template;
    }

    public ConfigurationProject getConfigurationProject() {
        return m_project;
    }

    /** The template's addition, or an error status and null. */
    protected ComImporterTemplateAddition getComImporterTemplateAddition(OperationStatus status) {
        ComImporterTemplateAddition addition = m_template.getAddition(ComImporterTemplateAddition.class);
        if (addition == null) {
            status.addStatus(new OperationStatus("NO_TEMPLATE_ADDITION", OperationStatus.ERROR,
                        new Object[] { m_template.getName() }, false));
        }
        return addition;
    }

    protected abstract ContentType getParserContentType();

    protected abstract AbstractComParserOptions getParserOptions(OperationStatus status);

    protected abstract Feature getFeature();

    public void doImport(OperationStatus status) {
        if (!getFeature().isLicensed()) {
            status.addStatus(new OperationStatus("FEATURE_NOT_LICENSED", OperationStatus.ERROR,
                        new Object[] { getFeature() }, false));
        }
    }
}
