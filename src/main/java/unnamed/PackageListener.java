/*
 * Holds the caller's view-manager list by reference, so later changes to it show here.
 */
package unnamed;

import java.util.ArrayList;

/** Host listener that carries the view managers collected from the package entries. */
public final class PackageListener {
    public final ArrayList viewManagers;

    public PackageListener(ArrayList viewManagers) {
        this.viewManagers = viewManagers;
    }
}
