/*
 * read passes straight to the codec's source; on an I/O failure it marks the connection unusable
 * and finishes the body, then rethrows.
 */
package unnamed;

import java.io.IOException;

/** Base of HTTP/1 response body sources: reads from the codec's source until finished. */
public abstract class BodySource implements StreamSource {
    public final HttpStreamCodec codec;
    public boolean closed;

    public BodySource(HttpStreamCodec codec) {
        this.codec = codec;
    }

    @Override
    public long read(DataBuffer sink, long byteCount) throws IOException {
        try {
            return this.codec.source.read(sink, byteCount);
        } catch (IOException e) {
            this.codec.connection.markUnusable();
            finishBody();
            // Rethrown after cleanup, so the caller still sees the original exception.
            throw e;
        }
    }

    /** Marks the response body complete; later calls do nothing. */
    public final void finishBody() {
        if (this.codec.state == 6) {
            return;
        }
        this.codec.state = 6;
    }
}
