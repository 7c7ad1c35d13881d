/*
 * Looks up the wake lock whose id an intent carries in the shared WAKE_LOCKS table, removes that
 * entry under the table's lock and releases the lock if it is still held.
 */
package unnamed;

import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/** Finishes intents started with a wake lock, releasing that lock. */
public final class IntentRouter {
    public static final String EXTRA_WAKE_LOCK_ID = "wake_lock_id";
    public static final SparseArray<PowerManager.WakeLock> WAKE_LOCKS = new SparseArray<>();

    private IntentRouter() {
    }

    public static void route(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        // 0 is the default when the extra is absent, so such intents release nothing.
        if (id == 0) {
            return;
        }
        PowerManager.WakeLock lock;
        synchronized (WAKE_LOCKS) {
            lock = WAKE_LOCKS.get(id);
            WAKE_LOCKS.remove(id);
        }
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
