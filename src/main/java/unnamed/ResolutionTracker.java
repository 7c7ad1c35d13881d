/*
 * Keeps a pending-resolution object in an AtomicReference and a volatile flag, so threads see
 * updates without locks; onResolved only ever sets it true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Tracks a pending Play services resolution and whether it has been resolved. */
public class ResolutionTracker {
    public final AtomicReference<Object> pendingResolution = new AtomicReference<>();
    public volatile boolean resolved;

    public void onResolved() {
        resolved = true;
    }
}
