/*
 * Tests TresosDBLegacyHandler.save against real .tdb files in a temporary folder. A model of
 * version 3 and version 4 roots is saved under each supported content type and must reproduce the
 * matching source text exactly. Refusals must return null, report exactly the expected status
 * codes and leave no target file behind. A last test covers the advertised content types, the
 * writer option for line endings, the option descriptions, and a parser option taken from a system
 * property.
 */
package lorlara.tresos.tresosdbimporter.handler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import lorlara.tresos.datamodel2.data.DataModel;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.URI;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.internal.generated.operationstatus.TresosDBOperationStatus;
import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.TresosDB;
import lorlara.tresos.tresosdbimporter.IConstants;
import lorlara.tresos.tresosdbimporter.generated.operationstatus.TresosDBImporterOperationStatus;
import lorlara.tresos.tresosdbimporter.parser.TresosDBParserFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TresosDBLegacyHandlerTest {

    /**
     * Minimal texts whose first line selects the version 3 or version 4 factory, as the parser
     * tests show; one is used per root.
     */
    private static final String AUTOSAR3 = "AUTOSAR 3\nAR-PACKAGE Body\n  ECU-INSTANCE Door\n";
    private static final String AUTOSAR4 = "AUTOSAR 4\nAR-PACKAGE Vehicle\n  SYSTEM VehicleSystem\n    ECU-INSTANCE Gateway\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final TresosDBLegacyHandler handler = new TresosDBLegacyHandler();
    /**
     * Every save gets this same map, and a successful save must return this very instance
     * (assertSame), not a copy.
     */
    private final Map<String, String> parserOptions = Collections.singletonMap("packageName", "Imported");

    /** The roots of .tdb files written with the given texts, each opened with the factory detected for it. */
    private List<IEntity> roots(String... texts) throws Exception {
        List<IEntity> roots = new ArrayList<IEntity>();
        for (String text : texts) {
            File file = folder.newFile();
            Files.writeString(file.toPath(), text);
            // The roots are appended in argument order, so roots(AUTOSAR3, AUTOSAR4) gives a mixed
            // model and roots() gives an empty one.
            roots.addAll(TresosDB.newTresosDB(TresosDBParserFactory.doAutodetectFactory(file), file, TresosDB.Mode.OPEN).getRoots());
        }
        return roots;
    }

    private Map<String, String> save(List<IEntity> roots, File target, String contentType, OperationStatus status) {
        // The generator is passed as null; these saves do not need it.
        return handler.save(null, new DataModel(roots), target, new ContentType(contentType), parserOptions, status);
    }

    /**
     * Collects the codes of direct children only, joined by spaces, e.g. "A B". It gives "" when
     * there is no child, which the tests use to mean no error.
     */
    private static String codes(OperationStatus status) {
        StringBuilder codes = new StringBuilder();
        for (OperationStatus child : status.getChildren()) {
            codes.append(child.getCode()).append(' ');
        }
        return codes.toString().trim();
    }

    @Test
    public void savesTheRootOfTheRequestedFactory() throws Exception {
        String[][] cases = { { "tdb:4.1", AUTOSAR4 }, { "tdb:4.0", AUTOSAR4 }, { "tdb:3.1", AUTOSAR3 }, { "tdb", AUTOSAR3 } };
        for (String[] c : cases) {
            // Every case writes the same path, so each save must replace what the previous case
            // wrote.
            File target = new File(folder.getRoot(), "out.tdb");
            OperationStatus status = new OperationStatus();
            List<IEntity> model = "tdb".equals(c[0]) ? roots(c[1]) : roots(AUTOSAR3, AUTOSAR4);
            assertSame(c[0], parserOptions, save(model, target, c[0], status));
            assertEquals(c[0], "", codes(status));
            assertEquals(c[0], c[1], Files.readString(target.toPath()));
        }
    }

    @Test
    public void refusesWithoutWritingAndReturnsNull() throws Exception {
        File target = new File(folder.getRoot(), "out.tdb");
        File directory = folder.newFolder();
        // Each case must yield exactly one code: an empty model gives NO_CONTENT_FOUND, a mixed
        // model with plain "tdb" gives NO_CONTENT_TYPE_SPECIFIED, a directory target gives
        // NO_REGULAR_FILE_FOR_WRITE, and "tdb:5.0" gives UNSUPPORTED_CONTENT_TYPE.
        Object[][] cases = { { roots(), target, "tdb", TresosDBOperationStatus.CODE_NO_CONTENT_FOUND },
            { roots(AUTOSAR3, AUTOSAR4), target, "tdb", TresosDBOperationStatus.CODE_NO_CONTENT_TYPE_SPECIFIED },
            { roots(AUTOSAR4), directory, "tdb:4.1", TresosDBImporterOperationStatus.CODE_NO_REGULAR_FILE_FOR_WRITE },
            { roots(AUTOSAR4), target, "tdb:5.0", TresosDBImporterOperationStatus.CODE_UNSUPPORTED_CONTENT_TYPE } };
        for (Object[] c : cases) {
            OperationStatus status = new OperationStatus();
            @SuppressWarnings("unchecked")
            List<IEntity> model = (List<IEntity>) c[0];
            assertNull(save(model, (File) c[1], (String) c[2], status));
            assertEquals(c[3], codes(status));
            // This checks out.tdb even in the directory case, so no refusal may create the default
            // target as a side effect.
            assertFalse(target.exists());
        }
    }

    @Test
    public void aModelOfTheOtherFactoryThatCannotBeConvertedIsNotLeftBehind() throws Exception {
        File target = new File(folder.getRoot(), "out.tdb");
        OperationStatus status = new OperationStatus();
        // Saving a version 4-only model as "tdb:3.1" must first fail conversion and then find no
        // matching model, in that order, and must not leave a partly written target.
        assertNull(save(roots(AUTOSAR4), target, "tdb:3.1", status));
        assertEquals(TresosDBImporterOperationStatus.CODE_CANNOT_CONVERT_MODEL + " " + TresosDBImporterOperationStatus.CODE_NO_MATCHING_MODEL,
                    codes(status));
        assertFalse(target.exists());
    }

    @Test
    public void contentTypesAndOptions() {
        assertArrayEquals(IConstants.CONTENT_TYPES, handler.getReadableContentTypes());
        assertArrayEquals(IConstants.CONTENT_TYPES, handler.getWriteableContentTypes());
        // The writer options map the boolean flag to the string values of "useUnixLf".
        assertEquals("true", handler.getWriterOptions(true).get("useUnixLf"));
        assertEquals("false", handler.getWriterOptions(false).get("useUnixLf"));
        assertEquals("Id of the importer", handler.getParserOptionDescriptions().get("importerId"));
        // System properties are global to the JVM, so the finally block clears this one to keep it
        // out of other tests' getParserOptions calls.
        System.setProperty("comimporter.packageName", "FromProperty");
        try {
            OperationStatus status = new OperationStatus();
            assertEquals("FromProperty", handler.getParserOptions(new URI(new File("a.tdb")), status).get("packageName"));
            assertEquals("", codes(status));
        } finally {
            System.clearProperty("comimporter.packageName");
        }
    }
}
