/*
 * Static helpers that close a resource while dropping checked exceptions, and that drain a stream
 * source until it ends or a deadline passes.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** I/O helpers of the HTTP and disk caches. */
public final class IoUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private IoUtil() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /** Reads and drops the rest of source; true if it ended within timeoutMillis. */
    public static boolean discard(StreamSource source, int timeoutMillis) throws IOException {
        // Example: 100 ms puts the deadline 100,000,000 ns ahead. Each pass reads up to 8192 bytes
        // into scratch and takes them out again with readByteArray. A timeout of 0 returns false
        // without reading.
        long deadline = System.nanoTime() + timeoutMillis * 1_000_000L;
        DataBuffer scratch = new DataBuffer();
        while (System.nanoTime() < deadline) {
            if (source.read(scratch, 8192L) == -1L) {
                return true;
            }
            scratch.readByteArray();
        }
        return false;
    }
}
