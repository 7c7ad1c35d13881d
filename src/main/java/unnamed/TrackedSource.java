/*
 * Read-through wrapper that counts open sources per cache entry. close releases this source's
 * share once and removes an entry marked dead when the last share goes.
 */
package unnamed;

import java.io.IOException;

/** Forwards reads; closing the last open source of a dead entry removes the entry. */
public final class TrackedSource implements StreamSource {
    public final StreamSource delegate;
    public final LruDiskCache cache;
    public final DiskCacheEntry entry;
    private boolean closed;

    public TrackedSource(StreamSource delegate, LruDiskCache cache, DiskCacheEntry entry) {
        this.delegate = delegate;
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public long read(DataBuffer sink, long byteCount) throws IOException {
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
        // The count and the dead flag change under the cache's monitor, so the check and the
        // removal happen together for code synchronized on the same cache.
        synchronized (this.cache) {
            // A second close returns here, which keeps the count from being decremented twice.
            if (this.closed) {
                return;
            }
            this.closed = true;
            this.entry.openSourceCount--;
            if (this.entry.openSourceCount == 0 && this.entry.markedDead) {
                this.cache.removeEntry(this.entry);
            }
        }
    }
}
