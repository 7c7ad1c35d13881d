// Stand-in for expo-file-system's FileSystemFile: a file path.
package expo.modules.filesystem;

import java.io.File;

public class FileSystemFile extends FileSystemPath {
    public FileSystemFile(File file) {
        super(file);
    }
}
