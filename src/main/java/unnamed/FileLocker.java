/*
 * Holds an exclusive lock on a file through an open output stream: lock makes the directory, opens
 * the lock file and blocks on the channel lock, and close releases the lock and then closes the
 * stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

/** An exclusive lock on a file; blocks until acquired, released by close. */
public final class FileLocker implements Closeable {
    private final FileOutputStream stream;
    private final FileLock lock;

    private FileLocker(FileOutputStream stream, FileLock lock) {
        this.stream = stream;
        this.lock = lock;
    }

    public static FileLocker lock(File directory, File lockFile) throws IOException {
        directory.mkdirs();
        FileOutputStream stream = new FileOutputStream(lockFile);
        try {
            return new FileLocker(stream, stream.getChannel().lock());
        } catch (IOException | RuntimeException e) {
            // Closing the stream on a failed lock keeps the file handle from leaking before the
            // same exception is rethrown.
            stream.close();
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            // The finally closes the stream even when release throws.
            lock.release();
        } finally {
            stream.close();
        }
    }
}
