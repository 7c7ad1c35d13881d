/*
 * Binder subclass whose only state is the list it was built with, stored as given.
 */
package unnamed;

import android.os.Binder;

import java.util.List;

/** Carries a serialized item list across the binder. */
public final class ItemListCarrier extends Binder {
    public final List list;

    public ItemListCarrier(List list) {
        this.list = list;
    }
}
