/*
 * Wraps a BufferSink so that closing it marks the CacheRequest done under the HttpCache lock, then
 * closes the delegate and commits the request's editor.
 */
package unnamed;

public final class GuardedCloseable extends ForwardingSink {
    public final HttpCache cache;
    public final CacheRequest request;

    public GuardedCloseable(HttpCache lock, CacheRequest state, BufferSink delegate) {
        super(delegate);
        this.cache = lock;
        this.request = state;
    }

    // Only the first call closes the delegate and commits
    @Override
    public final void close() {
        HttpCache lock = this.cache;
        CacheRequest state = this.request;
        synchronized (lock) {
            if (!state.done) {
                state.done = true;
            } else {
                return;
            }
        }
        // Closing and committing happen outside the lock, so neither holds up other users of the
        // cache.
        super.close();
        state.editor.commit();
    }
}
