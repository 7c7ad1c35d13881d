/*
 * Adapts an InputStream to StreamSource. Each read checks the timeout's deadline, reads once into
 * a fresh chunk of at most 8192 bytes and copies what arrived into the sink.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

/** A StreamSource over an InputStream, reading at most 8192 bytes at a time. */
public final class InputStreamAdapter implements StreamSource {
    public final InputStream input;
    public final IoTimeout timeout;

    public InputStreamAdapter(InputStream input, IoTimeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public long read(DataBuffer sink, long byteCount) throws IOException {
        if (byteCount == 0L) {
            return 0L;
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        long deadline = this.timeout.deadlineNanos;
        // A deadline of 0 means none; otherwise a read after it throws InterruptedIOException
        // before the stream is touched.
        if (deadline != 0L && System.nanoTime() > deadline) {
            throw new InterruptedIOException("deadline reached");
        }
        // The 8192 cap also keeps the int cast in range; for example byteCount 100000 reads into
        // an 8192-byte chunk.
        byte[] chunk = new byte[(int) Math.min(byteCount, 8192L)];
        int read = this.input.read(chunk, 0, chunk.length);
        // End of stream returns -1 and leaves the sink untouched, and a short read returns fewer
        // bytes than asked.
        if (read == -1) {
            return -1L;
        }
        sink.write(chunk, 0, read);
        return read;
    }

    @Override
    public void close() throws IOException {
        this.input.close();
    }
}
