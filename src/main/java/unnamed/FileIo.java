/*
 * Reads and writes whole files as UTF-8 text, one call each.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Whole-file text reads and writes in UTF-8. */
public final class FileIo {
    private FileIo() {
    }

    public static String readText(File file) throws IOException {
        // Loads the entire file into memory; a missing file throws an IOException.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Creates or overwrites the file. */
    public static void writeText(File file, String text) throws IOException {
        // With no options, Files.write creates the file or truncates an existing one; the parent
        // directory must already exist.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
