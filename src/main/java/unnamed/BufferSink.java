/*
 * write takes byteCount bytes from the source buffer; close and flush come from Closeable and
 * Flushable.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/** A byte sink (the cache body sink GuardedCloseable forwards to). */
public interface BufferSink extends Closeable, Flushable {
    void write(DataBuffer source, long byteCount) throws IOException;
}
