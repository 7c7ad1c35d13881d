// Stand-in for WebRTC's EglRenderer: only the members this app calls (listener lists; no drawing).
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(android.graphics.Bitmap frame);
    }

    public interface RenderListener {
        void onRender();
    }

    public final List<FrameListener> frameListeners = new CopyOnWriteArrayList<>();
    public final List<RenderListener> renderListeners = new CopyOnWriteArrayList<>();

    /** Adds a frame listener, then counts the latch down. */
    public static void addFrameListener(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        renderer.frameListeners.add(listener);
        latch.countDown();
    }

    /** Removes a render listener, then counts the latch down. */
    public static void removeRenderListener(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        renderer.renderListeners.remove(listener);
        latch.countDown();
    }
}
