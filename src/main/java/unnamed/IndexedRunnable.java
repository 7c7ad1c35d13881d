/*
 * Runnable that calls onReleased on its ReleaseListener, and skips the call when the listener is
 * null.
 */
package unnamed;

/** Kind 3: notifies a ReleaseListener that the release finished. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final ReleaseListener listener;

    public IndexedRunnable(int kind, ReleaseListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onReleased();
        }
    }
}
