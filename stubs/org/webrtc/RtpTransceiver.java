// Stand-in for WebRTC's RtpTransceiver: only the members this app calls.
package org.webrtc;

public class RtpTransceiver {
    private final RtpReceiver receiver;

    public RtpTransceiver(RtpReceiver receiver) {
        this.receiver = receiver;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
