/*
 * Mutable holder of the shared texture and surface; the listener list copies on write, so
 * iterating it during adds or removals sees a stable snapshot.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** The texture and surface that players render into, and the players' listeners. */
public final class TextureSurfaceOwner {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<PlayerComponentListener> listeners = new CopyOnWriteArrayList<>();
}
