/*
 * Runnable whose run does nothing, for places that need a completion callback.
 */
package unnamed;

/** Kind 9: the no-op completion callback of a surface added to a sync group. */
public final class IndexedCallback implements Runnable {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
