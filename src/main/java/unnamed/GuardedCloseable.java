package unnamed;

public final class GuardedCloseable extends no1 {
    public final o00 p;
    public final o8 q;

    public GuardedCloseable(o00 lock, o8 state, wt4 delegate) {
        super(delegate);
        this.p = lock;
        this.q = state;
    }

    // Only the first call closes the delegate and commits
    @Override
    public final void close() {
        o00 lock = this.p;
        o8 state = this.q;
        // The flag is tested and set under the lock, but closing and committing run outside it to
        // keep the lock short.
        synchronized (lock) {
            if (!state.p) {
                state.p = true;
            } else {
                return;
            }
        }
        // If this throws, the commit below is skipped and, with the flag already set, later closes
        // will not retry.
        super.close();
        ((vq1) state.q).f();
    }
}
