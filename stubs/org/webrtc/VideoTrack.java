// Stand-in for WebRTC's VideoTrack: only the members this app calls (sink list).
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    public final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    public VideoTrack(String id) {
        super(id, "video");
    }

    public void addSink(VideoSink sink) {
        // Accepts null and duplicates here; WebRTC rejects null and ignores a sink already added.
        sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }
}
