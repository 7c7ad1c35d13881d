// Stand-in for WebRTC's VideoSource: only the members this app calls (delivers frames to sinks).
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource {
    public final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    /** Delivers one frame to every sink. */
    public static void deliverFrame(VideoSource source, VideoFrame frame) {
        for (VideoSink sink : source.sinks) {
            sink.onFrame(frame);
        }
    }
}
