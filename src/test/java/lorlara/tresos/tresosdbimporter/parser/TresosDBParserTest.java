/*
 * Tests how TresosDBParserFactory maps content types and file text to a factory, and how
 * TresosDBParser reads files. The version prefix of a content type selects between the version 3
 * and version 4 factories, and any other version is refused at parser creation. Autodetection
 * needs exactly one known AUTOSAR version line. Parsing must work on a temporary copy, leave the
 * source unchanged, and remove its copies on failure. The ECU list is available without a parse,
 * and the system path is that of the first SYSTEM in the file.
 */
package lorlara.tresos.tresosdbimporter.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.FileResource;
import lorlara.tresos.lib2.util.InvalidOperationException;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.model.TresosDB;
import lorlara.tresos.tresosdbimporter.IConstants;
import lorlara.tresos.tresosdbimporter.generated.operationstatus.TresosDBImporterOperationStatus;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TresosDBParserTest {

    /**
     * AUTOSAR3 has one package with two ECUs and no system. AUTOSAR4 has two packages, with ECU
     * Gateway in Vehicle and Brake in Chassis, and a SYSTEM in each, Vehicle's coming first.
     */
    static final String AUTOSAR3 = "AUTOSAR 3\nAR-PACKAGE Body\n  ECU-INSTANCE Door\n  ECU-INSTANCE Seat\n";
    static final String AUTOSAR4 = "AUTOSAR 4\nAR-PACKAGE Vehicle\n  SYSTEM VehicleSystem\n  ECU-INSTANCE Gateway\n"
                + "\nAR-PACKAGE Chassis\n  ECU-INSTANCE Brake\n  SYSTEM Second\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file(String text) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), text);
        return file;
    }

    /**
     * Throws InvalidOperationException for a content type without a matching factory, e.g.
     * "tdb:5.0".
     */
    private static TresosDBParser parser(File file, String contentType) throws InvalidOperationException {
        return (TresosDBParser) TresosDBParserFactory.getInstance().createParser(new FileResource(file, new ContentType(contentType)));
    }

    private static TresosDB parse(TresosDBParser parser, OperationStatus status) {
        return parser.parse(new NullProgressMonitor(), new HashMap<String, String>(), status);
    }

    /** The one child status of a failed call, checked to be FAILED_TO_OPEN naming the file. */
    private static void assertFailedToOpen(File file, OperationStatus status) {
        assertEquals(1, status.getChildren().size());
        OperationStatus error = status.getChildren().get(0);
        assertEquals(TresosDBImporterOperationStatus.CODE_FAILED_TO_OPEN, error.getCode());
        // The message must name the file by its absolute path, so a relative name alone does not
        // satisfy the test.
        assertTrue(error.getMessage(), error.getMessage().contains(file.getAbsolutePath()));
    }

    @Test
    public void contentTypeChoosesTheFactoryByVersionPrefix() throws Exception {
        File v3 = file(AUTOSAR3);
        File v4 = file(AUTOSAR4);
        for (String type : new String[] { "tdb", "tdb:3.1", "tdb:4.0", "tdb:4.1" }) {
            // Only "tdb:4..." types read version 4 text; plain "tdb" and "tdb:3.1" read version 3.
            // So "tdb:3.1" on the version 4 file gives null plus FAILED_TO_OPEN.
            boolean readsV4 = type.startsWith("tdb:4");
            OperationStatus status = new OperationStatus();
            assertEquals(type, readsV4, parse(parser(v4, type), status) != null);
            assertEquals(type, !readsV4, parse(parser(v3, type), new OperationStatus()) != null);
            if (!readsV4) {
                assertFailedToOpen(v4, status);
            }
        }
        // An unsupported version is refused when the parser is created, not when it parses, with
        // UNSUPPORTED_CONTENT_TYPE and the type named in the message.
        try {
            parser(v4, "tdb:5.0");
            throw new AssertionError("tdb:5.0 must be refused");
        } catch (InvalidOperationException ex) {
            assertEquals(TresosDBImporterOperationStatus.CODE_UNSUPPORTED_CONTENT_TYPE, ex.getStatus().getCode());
            assertTrue(ex.getMessage().contains("tdb:5.0"));
        }
    }

    @Test
    public void detectsContentTypeAndFactoryFromTheOnlyAutosarVersion() throws Exception {
        TresosDBParserFactory factory = TresosDBParserFactory.getInstance();
        // "AUTOSAR 2" is detected like version 3: content type 3.1 and the v1 factory. "AUTOSAR 4"
        // maps to 4.1 and the v2 factory.
        for (String text : new String[] { AUTOSAR3, "AUTOSAR 2\n" }) {
            File file = file(text);
            assertSame(IConstants.CONTENT_TYPE_TRESOSDB_31, factory.autodetectContentType(file, null, new OperationStatus()));
            assertSame(lorlara.tresos.tresosdb.api.model.v1.factory.TresosDBFactory.getInstance(),
                        TresosDBParserFactory.doAutodetectFactory(file));
        }
        File v4 = file(AUTOSAR4);
        assertSame(IConstants.CONTENT_TYPE_TRESOSDB_41, factory.autodetectContentType(v4, null, new OperationStatus()));
        assertSame(lorlara.tresos.tresosdb.api.model.v2.factory.TresosDBFactory.getInstance(),
                    TresosDBParserFactory.doAutodetectFactory(v4));
    }

    @Test
    public void detectsNothingForMixedOtherOrMissingVersions() throws Exception {
        // Both versions in one file, versions 5 and 1, an empty file and non-tdb text all detect
        // nothing, both as a content type and as a factory.
        for (String text : new String[] { AUTOSAR3 + AUTOSAR4, "AUTOSAR 5\n", "AUTOSAR 1\n", "", "<xml/>\n" }) {
            File file = file(text);
            assertNull(text, TresosDBParserFactory.getInstance().autodetectContentType(file, null, new OperationStatus()));
            assertNull(text, TresosDBParserFactory.doAutodetectFactory(file));
        }
    }

    @Test
    public void parseOpensATemporaryCopyAndLeavesTheSourceAlone() throws Exception {
        File source = file(AUTOSAR4);
        OperationStatus status = new OperationStatus();
        TresosDB db = parse(parser(source, "tdb:4.1"), status);
        assertTrue(status.isOk());
        // Vehicle's SYSTEM and ECU-INSTANCE are indented under it, so the first root has exactly 2
        // children.
        assertEquals(2, db.getRoots().get(0).getChildren().size());
        db.close();
        // The database is closed before the source is read back, and the source text must still
        // equal AUTOSAR4.
        assertEquals(AUTOSAR4, Files.readString(source.toPath()));
    }

    @Test
    public void parseOfAMissingOrMalformedFileGivesFailedToOpen() throws Exception {
        File missing = new File(folder.getRoot(), "missing.tdb");
        // Three-space indentation under a package is treated as malformed, and a file without an
        // AUTOSAR line has no root; both must fail like a missing file.
        File malformed = file("AUTOSAR 4\nAR-PACKAGE Vehicle\n   SYSTEM Odd\n");
        File noRoot = file("AR-PACKAGE Vehicle\n");
        File temp = new File(System.getProperty("java.io.tmpdir"));
        // Copies are recognised by the "TDBParserTmp" prefix in java.io.tmpdir. Equal counts
        // before and after the failing parses mean each failure removed its copy.
        FilenameFilter copy = (dir, name) -> name.startsWith("TDBParserTmp");
        int copies = temp.list(copy).length;
        for (File file : Arrays.asList(missing, malformed, noRoot)) {
            OperationStatus status = new OperationStatus();
            assertNull(parse(parser(file, "tdb:4.1"), status));
            assertFailedToOpen(file, status);
        }
        assertEquals("temporary copies left", copies, temp.list(copy).length);
    }

    @Test
    public void listsTheEcusInFileOrderBeforeParse() throws Exception {
        TresosDBParser parser = parser(file(AUTOSAR4), "tdb:4.1");
        OperationStatus status = new OperationStatus();
        List<String> ecus = parser.getContentInformation(TresosDBParser.CONTENT_INFORMATION_ECUS, status);
        // ECUs come in file order across packages: Gateway from Vehicle, then Brake from Chassis.
        assertEquals(Arrays.asList("Gateway", "Brake"), ecus);
        // An unknown information key gives null without adding an error.
        assertNull(parser.getContentInformation("Other", status));
        assertTrue(status.isOk());

        File missing = new File(folder.getRoot(), "missing.tdb");
        status = new OperationStatus();
        // A missing file gives null with FAILED_TO_OPEN, here under plain "tdb".
        assertNull(parser(missing, "tdb").getContentInformation(TresosDBParser.CONTENT_INFORMATION_ECUS, status));
        assertFailedToOpen(missing, status);
    }

    @Test
    public void systemPathIsThePathOfTheFirstSystem() throws Exception {
        TresosDBParser parser = parser(file(AUTOSAR4), "tdb:4.1");
        OperationStatus status = new OperationStatus();
        TresosDB db = parse(parser, status);
        // The path has the form /package/element, and the later SYSTEM Second in Chassis is
        // ignored.
        assertEquals("/Vehicle/VehicleSystem", parser.getSystemPath(db, status));

        parser = parser(file(AUTOSAR3), "tdb:3.1");
        // AUTOSAR3 has no SYSTEM, so the path is null and no error is added to the reused status.
        assertNull(parser.getSystemPath(parse(parser, status), status));
        assertTrue(status.isOk());
    }
}
