// Stand-in for WebRTC's VideoFrame: only the members this app calls (reference counted).
package org.webrtc;

import java.util.concurrent.atomic.AtomicInteger;

public class VideoFrame {
    public interface I420Buffer {
        void release();
    }

    public final long timestampNs;
    public final AtomicInteger refCount = new AtomicInteger(1);

    public VideoFrame(long timestampNs) {
        this.timestampNs = timestampNs;
    }

    public void release() {
        // The count can go below zero here; WebRTC's buffer release throws instead.
        refCount.decrementAndGet();
    }
}
