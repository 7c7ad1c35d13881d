// Stand-in for expo-file-system's FileSystemPath: a file or directory on the device.
package expo.modules.filesystem;

import java.io.File;

public class FileSystemPath {
    public final File file;

    public FileSystemPath(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
