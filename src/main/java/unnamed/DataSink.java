/*
 * Thin writer over an output stream, for text and for copying input streams.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Where a request body writes its bytes. */
public final class DataSink {
    public final OutputStream out;

    public DataSink(OutputStream out) {
        this.out = out;
    }

    public void writeUtf8(String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Copies the whole source; returns the byte count. */
    public long writeAll(InputStream source) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        // Reads in 8192-byte chunks until read returns -1, and leaves the source open; e.g. a
        // 20000-byte source takes three filled reads and returns 20000.
        for (int n; (n = source.read(buffer)) != -1; total += n) {
            out.write(buffer, 0, n);
        }
        return total;
    }
}
