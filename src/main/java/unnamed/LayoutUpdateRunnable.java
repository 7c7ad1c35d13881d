/*
 * Runnable that switches on kind: 1 calls the manager's applyLayout, and every other value, not
 * only 2, requests layout on the manager's container.
 */
package unnamed;

/** Kind 1 applies a compact/regular switch; kind 2 re-lays out after a width change. */
public final class LayoutUpdateRunnable implements Runnable {
    public final ControlsLayoutManager manager;
    public final int kind;

    public LayoutUpdateRunnable(ControlsLayoutManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            manager.applyLayout();
        } else {
            manager.container.requestLayout();
        }
    }
}
