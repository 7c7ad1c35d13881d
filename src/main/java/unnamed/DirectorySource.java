/*
 * Names one directory as a source of native libraries; getName always returns the fixed label
 * DirectorySource.
 */
package unnamed;

import java.io.File;

/** Native libraries in a directory. */
public class DirectorySource extends SoSourceEntry {
    public final File directory;

    public DirectorySource(File directory) {
        this.directory = directory;
    }

    @Override
    public String getName() {
        return "DirectorySource";
    }
}
