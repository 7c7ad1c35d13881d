// Stand-in for WebRTC's MediaStreamTrack: only the members this app calls.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;
    private final String kind;

    public MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }
}
