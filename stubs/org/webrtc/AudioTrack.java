// Stand-in for WebRTC's AudioTrack: only the members this app calls.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioTrack extends MediaStreamTrack {
    public final List<Object> sinks = new CopyOnWriteArrayList<>();
    public double volume = 1.0d;

    public AudioTrack(String id) {
        super(id, "audio");
    }

    public void addSink(Object sink) {
        sinks.add(sink);
    }

    public void setVolume(double volume) {
        // Only stores the value; WebRTC passes it to the native track.
        this.volume = volume;
    }
}
