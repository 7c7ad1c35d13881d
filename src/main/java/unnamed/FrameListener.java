/*
 * Receives frame-available callbacks from a SurfaceTexture and routes them by index. Index 0 sets
 * the frameAvailable flag on a holder, and any other index forwards the texture to
 * SurfaceTextureHelper.onFrameAvailable.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import org.webrtc.SurfaceTextureHelper;

public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final int index;

    public final Object target;

    public FrameListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // The target must have the type the index expects, or the cast fails on the first frame.
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((FrameFlagHolder) obj).frameAvailable.set(true);
                return;
            default:
                SurfaceTextureHelper.onFrameAvailable((SurfaceTextureHelper) obj, surfaceTexture);
                return;
        }
    }
}
