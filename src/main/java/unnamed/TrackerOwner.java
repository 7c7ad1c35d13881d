/*
 * Owns one recycler for evicted items; recycling happens at once on the caller's thread or later
 * on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Owner of a memory cache; items evicted from it go back to pool. */
public final class TrackerOwner {
    public final Recycler pool = new Recycler();

    /** Recycles resources, on the main thread's next turn when asked to. */
    public static final class Recycler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void release(SizedItem item, boolean nextFrame) {
            if (nextFrame) {
                // Posting defers recycle to a later turn of the main looper.
                this.handler.post(item::recycle);
            } else {
                item.recycle();
            }
        }
    }
}
