/*
 * The default methods return immutable empty lists, so an implementer overrides only what it adds.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * An autolinked package entry. By default it adds no view managers and no listeners.
 */
public interface PackageEntry {
    default List createViewManagers(Context context) {
        return Collections.emptyList();
    }

    default List listeners() {
        return Collections.emptyList();
    }
}
