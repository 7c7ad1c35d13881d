/*
 * Holds the open value sources of one cache entry, with its key, sequence number and lengths as
 * they were when the snapshot was made; close releases every source.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;

/** Open sources of an entry's values as of one moment; close releases them. */
public final class EntrySnapshot implements Closeable {
    public final LruDiskCache cache;
    public final String key;
    public final long sequenceNumber;
    public final ArrayList sources;
    public final long[] lengths;

    public EntrySnapshot(LruDiskCache cache, String key, long sequenceNumber, ArrayList sources, long[] lengths) {
        this.cache = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
        this.lengths = lengths;
    }

    @Override
    public void close() {
        for (Object source : this.sources) {
            // Casts each element, so the list must hold only StreamSource values; sources are
            // closed in list order.
            IoUtil.closeQuietly((StreamSource) source);
        }
    }
}
