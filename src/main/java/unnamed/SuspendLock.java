/*
 * Holds one kotlinx Mutex created unlocked; it is not reentrant, so the holder must not lock it
 * again while holding it.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** A suspending lock kept across suspension points. */
public final class SuspendLock {
    public final Mutex mutex;

    public SuspendLock() {
        this.mutex = MutexKt.Mutex(false);
    }
}
