/*
 * Pull-based byte source that has to be closed after use, since it extends Closeable.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A source of bytes: read appends up to byteCount bytes to sink, or returns -1 at the end. */
public interface StreamSource extends Closeable {
    long read(DataBuffer sink, long byteCount) throws IOException;
}
