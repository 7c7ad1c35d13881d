/*
 * Creates a new SurfaceSyncGroup on each call, always under the same fixed name; no group is
 * shared or cached.
 */
package unnamed;

import android.window.SurfaceSyncGroup;

/** Surface sync groups for the player view (API 34+). */
public final class SurfaceSyncCompat {
    private SurfaceSyncCompat() {
    }

    public static SurfaceSyncGroup newSyncGroup() {
        return new SurfaceSyncGroup("player-view-surface-sync");
    }
}
