/*
 * Pairs a state updater, which is volatile so a later assignment is seen by other threads, with a
 * module context fixed at construction.
 */
package unnamed;

/** A safe-area view's state updater (once attached) and the module queue. */
public final class ViewInsetsHolder {
    public volatile StateUpdater updater;
    public final ModuleContext queue;

    public ViewInsetsHolder(StateUpdater updater, ModuleContext queue) {
        this.updater = updater;
        this.queue = queue;
    }
}
