/*
 * Single-callback interface with no arguments, called after an observed layout change.
 */
package unnamed;

/** Told when an observed view's layout changed. */
public interface LayoutObserver {
    void onLayoutChanged();
}
