/*
 * Single-method hook that returns a HostRootView.
 */
package unnamed;

/** Supplies a custom root view, or null for the default one. */
public interface RootViewProvider {
    HostRootView createRootView();
}
