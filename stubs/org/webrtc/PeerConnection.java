// Stand-in for WebRTC's PeerConnection: only the members this app calls.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PeerConnection {
    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public final List<RtpTransceiver> transceivers = new CopyOnWriteArrayList<>();

    public List<RtpTransceiver> getTransceivers() {
        // Returns the live list here; WebRTC fetches a fresh list from native and returns it
        // unmodifiable.
        return transceivers;
    }
}
