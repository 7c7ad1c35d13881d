/*
 * Holds the player only weakly, so it can still be collected; after release, playerRef.get()
 * returns null.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** Weak reference to a video player; release drops it. */
public final class PlayerReference {
    public final WeakReference playerRef;

    public PlayerReference(Object player) {
        this.playerRef = new WeakReference(player);
    }

    public void release() {
        playerRef.clear();
    }
}
