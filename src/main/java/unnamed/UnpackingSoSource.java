/*
 * Directory-backed source that reuses DirectorySource for the given folder and reports the fixed
 * name "UnpackingSoSource".
 */
package unnamed;

import java.io.File;

/** A directory that libraries are unpacked into, guarded by its dso_lock file. */
public class UnpackingSoSource extends DirectorySource {
    public UnpackingSoSource(File directory) {
        super(directory);
    }

    @Override
    public String getName() {
        return "UnpackingSoSource";
    }
}
