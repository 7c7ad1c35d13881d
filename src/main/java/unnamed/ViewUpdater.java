/*
 * Callback with no inputs and no result; implementors apply whatever changes they have queued.
 */
package unnamed;

/** Applies pending changes to a view. */
public interface ViewUpdater {
    void update();
}
