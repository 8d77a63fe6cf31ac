// The host's part and no more: the platform that loads this plug-in is not to be had, so this
// example detects, parses, saves and imports a .tdb file the way the host would.
// Run: TresosDBExample <source.tdb> [<target.tdb> [<content type>]]

import lorlara.tresos.comimporter.importer.ComImporterTemplateAddition;
import lorlara.tresos.datamodel2.data.DataModel;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.FileResource;
import lorlara.tresos.datamodel2.resource.URI;
import lorlara.tresos.launcher2.generator.ECUCGeneratorLegacy;
import lorlara.tresos.launcher2.importexport.template.ImporterExporterTemplate;
import lorlara.tresos.launcher2.project.ConfigurationProject;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.model.TresosDB;
import lorlara.tresos.tresosdbimporter.IConstants;
import lorlara.tresos.tresosdbimporter.handler.TresosDBLegacyHandler;
import lorlara.tresos.tresosdbimporter.importer.TresosDBImporter;
import lorlara.tresos.tresosdbimporter.parser.TresosDBParser;
import lorlara.tresos.tresosdbimporter.parser.TresosDBParserFactory;

import java.io.File;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Runs the plug-in from the command line as the host would: detect the content type of a .tdb
 * file, parse it, print its ECUs and system path, optionally save it, then run an import against a
 * new project.
 */
public class TresosDBExample {

    /**
     * Takes the source path, an optional target path and an optional target content type. It exits
     * with 2 on missing arguments, and otherwise with 0 or 1 depending only on status, so the
     * import's separate status never changes the exit code.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: TresosDBExample <source.tdb> [<target.tdb> [<content type>]]");
            System.exit(2);
        }
        File source = new File(args[0]);
        OperationStatus status = new OperationStatus();
        TresosDBParserFactory factory = TresosDBParserFactory.getInstance();
        ContentType type = factory.autodetectContentType(source, null, status);
        System.out.println("content type: " + (type == null ? "none" : type));

        TresosDBParser parser = (TresosDBParser) factory.createParser(
                    new FileResource(source, type == null ? IConstants.CONTENT_TYPE_TRESOSDB : type));
        TresosDBLegacyHandler handler = new TresosDBLegacyHandler();
        // The same options map serves both parse and save; per the handler tests, it picks up the
        // comimporter.packageName system property.
        Map<String, String> options = handler.getParserOptions(new URI(source), status);
        // A missing or malformed file gives null plus a FAILED_TO_OPEN child in status, which
        // skips all of the printing and saving below.
        TresosDB db = parser.parse(new NullProgressMonitor(), options, status);
        if (db != null) {
            System.out.println("ECUs: " + parser.getContentInformation(TresosDBParser.CONTENT_INFORMATION_ECUS, status));
            System.out.println("system path: " + parser.getSystemPath(db, status));
            if (args.length > 1) {
                File target = new File(args[1]);
                // The target content type is built from the third argument, or else from
                // IConstants.CONTENT_TYPE_TYPE_TRESOSDB.
                ContentType targetType = new ContentType(args.length > 2 ? args[2] : IConstants.CONTENT_TYPE_TYPE_TRESOSDB);
                // Per the handler tests, a refused save returns null and writes nothing, so the
                // message is printed only on success.
                if (handler.save(new ECUCGeneratorLegacy(), new DataModel(db.getRoots()), target, targetType, options, status) != null) {
                    System.out.println("saved " + target + " as " + targetType);
                }
            }
        }

        ImporterExporterTemplate template = new ImporterExporterTemplate("TresosDBExample");
        // Without this addition the importer has no parser options and reports an error, as the
        // importer tests show.
        template.addAddition(new ComImporterTemplateAddition(template, null, false, false, null));
        TresosDBImporter importer = new TresosDBImporter();
        importer.init(new ConfigurationProject("Example", new String[] { "ECUC" }), template, status);
        OperationStatus importStatus = new OperationStatus();
        // The import reports into its own status, and that status is printed with an "import: "
        // prefix.
        importer.doImport(importStatus);
        print("import: ", importStatus);

        print("", status);
        if (db != null) {
            // The database is closed only after all of its uses above.
            db.close();
        }
        System.exit(status.isOk() ? 0 : 1);
    }

    /**
     * Prints depth first: each child's message, then all of that child's descendants, with the
     * same prefix at every depth and no indentation. The message of the status passed in is never
     * printed.
     */
    private static void print(String prefix, OperationStatus status) {
        for (OperationStatus child : status.getChildren()) {
            System.out.println(prefix + child.getMessage());
            print(prefix, child);
        }
    }
}
