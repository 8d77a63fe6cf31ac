// Stand-in for the host platform's Files helper (the host is not to be had).
package lorlara.tresos.lib2.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.StandardCopyOption;

public class Files {

    /** A new temporary file, or null when none can be made. */
    public static File getTempFile(String prefix, String suffix) {
        try {
            return File.createTempFile(prefix, suffix);
        } catch (IOException ex) {
            return null;
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        java.nio.file.Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
