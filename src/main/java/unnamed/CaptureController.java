/*
 * Mutable holder with no locking. pendingHandoff marks that the capturer, texture helper and frame
 * sink fields are still waiting to be handed over.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;

/** Holds a capturer and its texture helper until they are handed off (DispatchTask kind 5). */
public final class CaptureController {
    public boolean pendingHandoff;
    public CaptureSource capturer;
    public SurfaceTextureHelper surfaceTextureHelper;
    public FrameSink frameSink;
}
