/*
 * Immutable grouping of one capturer with its surface texture helper and frame sink, plus a kind
 * tag and a flag for whether capture had started. It only carries these references and has no code
 * to start, stop or release them.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;

/** A capturer with its texture helper and frame sink. */
public final class CaptureBundle {
    public final int kind;
    public final CaptureSource capturer;
    public final SurfaceTextureHelper surfaceTextureHelper;
    public final FrameSink frameSink;
    public final boolean started;

    public CaptureBundle(int kind, CaptureSource capturer, SurfaceTextureHelper surfaceTextureHelper, FrameSink frameSink,
            boolean started) {
        this.kind = kind;
        this.capturer = capturer;
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.frameSink = frameSink;
        // The flag is fixed at construction and does not follow later changes to the capturer.
        this.started = started;
    }
}
