// Stand-in for WebRTC's VideoSink: only the members this app calls.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
