/*
 * Static start-up state: a volatile list field, so a write is seen by all threads, and a package
 * manager getter.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Start-up caches: the application lifecycle listeners of all packages, and the package manager. */
public final class PackageCache {
    public static volatile Iterable<?> list;

    private PackageCache() {
    }

    /**
     * Asks the context on every call; nothing is stored.
     */
    public static PackageManager get(Context context) {
        return context.getPackageManager();
    }
}
