// Stand-in for WebRTC's SurfaceTextureHelper: only the members this app calls.
package org.webrtc;

import android.graphics.SurfaceTexture;

public class SurfaceTextureHelper {
    public volatile long frameCount;

    /** A new texture frame is available: it is latched and counted. */
    public static void onFrameAvailable(SurfaceTextureHelper helper, SurfaceTexture texture) {
        try {
            texture.updateTexImage();
        } catch (RuntimeException e) {
            return;
        }
        helper.frameCount++;
    }
}
