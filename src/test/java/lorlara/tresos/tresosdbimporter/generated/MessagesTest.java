/*
 * Checks that the generated NLS accessors and operation status constructors return the texts of
 * their resource bundles. The first test compares each option description's localised and NONLS
 * accessors with the bundle entry under its ID constant, and pins DUMMY's argument joining. The
 * second builds each importer status, expects severity 4 and the bundle text under its code filled
 * with its arguments by MessageFormat, and expects the same result when the status factory
 * rebuilds it from code and parameters.
 */
package lorlara.tresos.tresosdbimporter.generated;

import static org.junit.Assert.assertEquals;

import lorlara.tresos.tresosdbimporter.generated.nls.TresosDBImporterNLS;
import lorlara.tresos.tresosdbimporter.generated.operationstatus.TresosDBImporterOperationStatus;
import lorlara.tresos.tresosdbimporter.generated.operationstatus.TresosDBImporterOperationStatus.TresosDBImporterOperationStatusFactory;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class MessagesTest {

    /**
     * Locale.ROOT pins the base bundle, so the expected texts do not depend on the JVM's default
     * locale.
     */
    private static ResourceBundle bundle(String name) {
        return ResourceBundle.getBundle("lorlara.tresos.tresosdbimporter.generated.resources." + name, Locale.ROOT);
    }

    @Test
    public void optionDescriptionsComeFromTheRegisteredBundle() {
        ResourceBundle nls = bundle("TresosDBImporterNLS");
        // Each row holds the bundle key, the localised accessor's text and the NONLS accessor's
        // text, and both accessors must equal the bundle entry.
        String[][] texts = { { TresosDBImporterNLS.ID_DESC_OPTION_SYSTEM, TresosDBImporterNLS.DESC_OPTION_SYSTEM(),
            TresosDBImporterNLS.NONLS_DESC_OPTION_SYSTEM() },
            { TresosDBImporterNLS.ID_DESC_OPTION_ECU_INSTANCE, TresosDBImporterNLS.DESC_OPTION_ECU_INSTANCE(),
                TresosDBImporterNLS.NONLS_DESC_OPTION_ECU_INSTANCE() },
            { TresosDBImporterNLS.ID_DESC_OPTION_TOPLEVEL_COMPOSITION, TresosDBImporterNLS.DESC_OPTION_TOPLEVEL_COMPOSITION(),
                TresosDBImporterNLS.NONLS_DESC_OPTION_TOPLEVEL_COMPOSITION() },
            { TresosDBImporterNLS.ID_DESC_OPTION_ECU_SW_COMPOSITION, TresosDBImporterNLS.DESC_OPTION_ECU_SW_COMPOSITION(),
                TresosDBImporterNLS.NONLS_DESC_OPTION_ECU_SW_COMPOSITION() } };
        for (String[] text : texts) {
            assertEquals(nls.getString(text[0]), text[1]);
            assertEquals(nls.getString(text[0]), text[2]);
        }
        // DUMMY joins its arguments with ", ", so the char 'b' prints as b. One argument gives
        // that argument alone, and none gives an empty string.
        assertEquals("a, 1, b", TresosDBImporterNLS.DUMMY("a", 1, 'b'));
        assertEquals("7", TresosDBImporterNLS.DUMMY(7));
        assertEquals("", TresosDBImporterNLS.DUMMY());
    }

    @Test
    public void everyStatusIsAnErrorWithItsBundleTextFilledIn() {
        ResourceBundle texts = bundle("OperationStatus");
        File file = new File("out.tdb");
        // Each row is the status followed by the parameters expected to fill its message, in
        // order. FAILED_TO_CREATE_TEMP_FILE takes none, so its row has a single element.
        Object[][] cases = { { TresosDBImporterOperationStatus.MSG_ERROR_GET_ECUS("in.tdb", "bad"), "in.tdb", "bad" },
            { TresosDBImporterOperationStatus.FAILED_TO_CREATE_TEMP_FILE() },
            { TresosDBImporterOperationStatus.FAILED_TO_OPEN("in.tdb", "bad"), "in.tdb", "bad" },
            { TresosDBImporterOperationStatus.NO_REGULAR_FILE_FOR_WRITE(file), file },
            { TresosDBImporterOperationStatus.NO_DIRECTORY(file.getAbsoluteFile().getParentFile(), file),
                file.getAbsoluteFile().getParentFile(), file },
            { TresosDBImporterOperationStatus.CANNOT_WRITE(file, "full"), file, "full" },
            { TresosDBImporterOperationStatus.UNSUPPORTED_CONTENT_TYPE("tdb:9"), "tdb:9" },
            { TresosDBImporterOperationStatus.NO_MATCHING_MODEL(file, "tdb:9"), file, "tdb:9" },
            { TresosDBImporterOperationStatus.CANNOT_CONVERT_MODEL(file, "tdb:9", "bad"), file, "tdb:9", "bad" },
            { TresosDBImporterOperationStatus.CANNOT_DELETE_CORRUPTED_FILE(file), file } };
        TresosDBImporterOperationStatusFactory factory = new TresosDBImporterOperationStatusFactory();
        for (Object[] c : cases) {
            TresosDBImporterOperationStatus status = (TresosDBImporterOperationStatus) c[0];
            // This drops the status at index 0. For a one-element row it gives an empty array, and
            // the text is then expected unchanged by MessageFormat apart from its quoting rules.
            Object[] params = Arrays.copyOfRange(c, 1, c.length);
            String expected = MessageFormat.format(texts.getString(status.getCode()), params);
            assertEquals(4, status.getSeverity());
            assertEquals(expected, status.getMessage());
            // The factory must rebuild an equal message and severity from the code and parameters
            // alone; Date(0) is passed only because the three-argument form requires a date.
            TresosDBImporterOperationStatus made = factory.newStatus(status.getCode(), params, new Date(0));
            assertEquals(4, made.getSeverity());
            assertEquals(expected, made.getMessage());
        }
        // The two-argument newStatus with no parameters still gives severity 4. Only the severity
        // is checked, since the placeholders stay unfilled.
        assertEquals(4, factory.newStatus(TresosDBImporterOperationStatus.CODE_CANNOT_WRITE, new Object[0]).getSeverity());
    }
}
