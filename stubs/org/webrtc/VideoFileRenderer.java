// Stand-in for WebRTC's VideoFileRenderer: only the members this app calls (counts frames; writes
// no file).
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer {
    public int framesRendered;
    public int framesWritten;
    public boolean released;

    public static void renderFrame(VideoFileRenderer renderer, VideoFrame frame) {
        if (!renderer.released) {
            renderer.framesRendered++;
        }
        frame.release();
    }

    public static void releaseAndCountDown(VideoFileRenderer renderer, CountDownLatch latch) {
        renderer.released = true;
        latch.countDown();
    }

    public static void writeFrame(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        if (!renderer.released) {
            renderer.framesWritten++;
        }
        buffer.release();
    }
}
