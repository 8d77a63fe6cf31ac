/*
 * Tests TresosDBImporter over a shared project named "Car" with two model types. The tests cover:
 * init registering attribute mappers per content type and stopping at the first failure; parser
 * options assembled from the template addition, project and template name, and passed to the
 * parser intact through getOptionsMap; missing additions and unparsable boolean options turning
 * into errors in the status; and doImport refusing when the importer's feature is not licensed.
 */
package lorlara.tresos.tresosdbimporter.importer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import lorlara.tresos.comimporter.api.internal.attributemapper.AttributeMapperRegistry;
import lorlara.tresos.comimporter.importer.ComImporterTemplateAddition;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.FileResource;
import lorlara.tresos.launcher2.importexport.template.ImporterExporterTemplate;
import lorlara.tresos.launcher2.internal.licprot.Feature;
import lorlara.tresos.launcher2.project.ConfigurationProject;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdbimporter.parser.TresosDBParser;
import lorlara.tresos.tresosdbimporter.parser.TresosDBParserFactory;
import lorlara.tresos.tresosdbimporter.parser.TresosDBParserOptions;

import java.io.File;
import java.util.Collections;

import org.junit.Test;

public class TresosDBImporterTest {

    /**
     * The project's name and model types are expected to reappear as the options' project name and
     * target model types.
     */
    private final ConfigurationProject project = new ConfigurationProject("Car", new String[] { "ECUC", "SYSTEM" });

    /**
     * Every importer is initialised before use, and init reports into the caller's status.
     */
    private TresosDBImporter importer(ImporterExporterTemplate template, OperationStatus status) {
        TresosDBImporter importer = new TresosDBImporter();
        importer.init(project, template, status);
        return importer;
    }

    @Test
    public void initRegistersTheMappersOfEveryContentTypeUntilOneFails() {
        OperationStatus status = new OperationStatus();
        // With importer id "TdbImport", mappers must end up registered under project "Car" for all
        // four content types.
        importer(new ImporterExporterTemplate("TdbImport"), status);
        assertTrue(status.isOk());
        for (String type : new String[] { "tdb", "tdb:3.1", "tdb:4.0", "tdb:4.1" }) {
            assertTrue(type, AttributeMapperRegistry.isRegistered(type, "Car", "TdbImport"));
        }
        status = new OperationStatus();
        // An empty template name makes registration fail. A single child, rather than four, shows
        // that init stops after the first failed content type.
        importer(new ImporterExporterTemplate(""), status);
        assertEquals(1, status.getChildren().size());
        assertFalse(status.isOk());
    }

    @Test
    public void parserOptionsComeFromTheTemplateAndReachTheParser() throws Exception {
        ImporterExporterTemplate template = new ImporterExporterTemplate("TdbImport");
        // The hook and package name come from this addition; the project name, model types and
        // importer id come from the project and the template name.
        template.addAddition(new ComImporterTemplateAddition(template, "hook", true, false, "Imported"));
        OperationStatus status = new OperationStatus();
        TresosDBParserOptions options = importer(template, status).getParserOptions(status);
        assertEquals("hook", options.getPreTransformHook());
        assertTrue(options.isEnableSystemModelImport() && options.isOverwriteSystemModel() && !options.isUseAtpSplitableMerge());
        assertEquals("Imported", options.getPackageName());
        assertArrayEquals(project.getModelTypes(), options.getTargetModelTypes());
        assertEquals("Car", options.getProjectName());
        assertEquals("TdbImport", options.getImporterId());

        // The file does not exist and the parse result is ignored. The test only needs the options
        // map to survive into the parser's reader options, which must match isSameAs even when
        // parsing fails.
        TresosDBParser parser = (TresosDBParser) TresosDBParserFactory.getInstance()
                    .createParser(new FileResource(new File("missing.tdb"), new ContentType("tdb")));
        parser.parse(null, options.getOptionsMap(), new OperationStatus());
        assertTrue(parser.getReaderOptions().isSameAs(options));
        // This is the status of init and getParserOptions; the parse reported into a separate,
        // unchecked status.
        assertTrue(status.isOk());
    }

    @Test
    public void aTemplateWithoutAdditionGivesNoOptions() {
        OperationStatus status = new OperationStatus();
        assertNull(importer(new ImporterExporterTemplate("TdbImport"), status).getParserOptions(status));
        assertFalse(status.isOk());
    }

    @Test
    public void badBooleanOptionsEndAsErrorsInTheStatus() {
        OperationStatus status = new OperationStatus();
        // A null map gives default options with no package name and no error.
        assertNull(TresosDBParserOptions.createFromOptionsMap(null, status).getPackageName());
        assertTrue(status.isOk());
        // "yes" is not accepted as a boolean. Errors accumulate in the one status, so the bad
        // strict property below makes the count 2.
        TresosDBParserOptions.createFromOptionsMap(Collections.singletonMap("overwriteSystemModel", "yes"), status);
        assertEquals(1, status.getChildren().size());
        System.setProperty("comimporter.strict", "maybe");
        try {
            TresosDBParserOptions.createFromSystemProperties(status);
        } finally {
            System.clearProperty("comimporter.strict");
        }
        assertEquals(2, status.getChildren().size());
        assertFalse(status.isOk());
    }

    @Test
    public void theImportIsRefusedWithoutLicence() {
        OperationStatus status = new OperationStatus();
        TresosDBImporter importer = importer(new ImporterExporterTemplate("TdbImport"), status);
        // The feature is IMPORTER_TDB, and the test expects doImport to leave an error in the
        // status when that feature is not licensed.
        assertEquals(Feature.IMPORTER_TDB, importer.getFeature());
        importer.doImport(status);
        assertFalse(status.isOk());
    }
}
