/*
 * Static file helper that deletes depth-first, removing children before their parent.
 */
package unnamed;

import java.io.File;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes a file or a directory with its contents; true if everything went. */
    public static boolean deleteRecursively(File file) {
        boolean ok = true;
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so only the file itself is deleted.
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        // The parent delete is still tried after a child failed, but the result is then false.
        return file.delete() && ok;
    }
}
