// Stand-in for react-native-webrtc's peer-connection observer: only the members
// this app calls.
package com.oney.WebRTCModule;

import java.util.HashMap;

import org.webrtc.PeerConnection;

import unnamed.AudioTrackAdapters;
import unnamed.VideoTrackAdapters;

/**
 * Does not implement PeerConnection.Observer, so no connection events ever reach this class.
 */
public class PeerConnectionObserver {
    public static final String TAG = "PeerConnectionObserver";

    public int id;
    public PeerConnection peerConnection;
    public final HashMap streamTags = new HashMap();
    public final HashMap remoteStreams = new HashMap();
    public final HashMap remoteTracks = new HashMap();
    public VideoTrackAdapters videoTrackAdapters;
    public AudioTrackAdapters audioTrackAdapters;
    public WebRTCModule webRTCModule;
    public int transceiverOrder;

    /** Next transceiver order number. */
    public int nextTransceiverOrder() {
        return transceiverOrder++;
    }
}
