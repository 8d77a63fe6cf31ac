/*
 * Imports TresosDB files on top of the shared COM importer. On init it registers attribute mappers
 * for every TresosDB content type, keyed by project name and template name. It builds parser
 * options from the template's COM addition, and it reports the TDB importer licence feature.
 */
package lorlara.tresos.tresosdbimporter.importer;

import lorlara.tresos.comimporter.api.internal.attributemapper.AttributeMapperRegistry;
import lorlara.tresos.comimporter.api.internal.importer.AbstractComImporter;
import lorlara.tresos.comimporter.importer.ComImporterTemplateAddition;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.ContentTypeWithExtension;
import lorlara.tresos.launcher2.importexport.template.ImporterExporterTemplate;
import lorlara.tresos.launcher2.internal.licprot.Feature;
import lorlara.tresos.launcher2.project.ConfigurationProject;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdbimporter.IConstants;
import lorlara.tresos.tresosdbimporter.parser.TresosDBParserOptions;

public class TresosDBImporter extends AbstractComImporter {

    public static final String IMPORTER_ID = "lorlara.tresos.tresosdbimporter.plugin.importer"; //$NON-NLS-1$

    @Override
    public void init(ConfigurationProject project, ImporterExporterTemplate template, OperationStatus status) {
        super.init(project, template, status);
        String importerId = template.getName();
        // Registration stops at the first content type that leaves the status not OK; mappers
        // registered before that point stay registered.
        for (ContentTypeWithExtension tdbCt : IConstants.CONTENT_TYPES) {
            AttributeMapperRegistry.registerAllMapperInstances(tdbCt.getType(), getConfigurationProject().getName(), importerId,
                        status);
            if (!status.isOk()) {
                return;
            }
        }
    }

    @Override
    protected ContentType getParserContentType() {
        return null;
    }

    @Override
    protected TresosDBParserOptions getParserOptions(OperationStatus status) {
        ComImporterTemplateAddition addition = getComImporterTemplateAddition(status);
        // If reading the template addition failed, no options are built and the caller receives
        // null.
        if (!status.isOk()) {
            return null;
        }
        String hookId = addition.getPreTransformHook();
        boolean overwriteExistingSystemModel = addition.isOverwriteSystemModel();
        boolean useAtpSplitableSystemModelMerge = addition.isUseAtpSplitableSystemModelMerge();
        String packageName = addition.getPackageName();
        // The project name comes from the configuration project, while the importer id comes from
        // the addition's template, not from the importer id constant.
        String projectName = getConfigurationProject().getName();
        String importerId = addition.getImporterExporterTemplate().getName();
        // System model import is always enabled. The template name is passed as the importer id.
        return new TresosDBParserOptions(hookId, true, overwriteExistingSystemModel, useAtpSplitableSystemModelMerge,
                packageName, getConfigurationProject().getModelTypes(),
                projectName, importerId, status);
    }

    @Override
    protected Feature getFeature() {
        return Feature.IMPORTER_TDB;
    }
}
