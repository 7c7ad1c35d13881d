// Stand-in for react-native-webrtc's peer-connection observer (minified name c): only the members
// this app calls.
package com.oney.WebRTCModule;

import java.util.HashMap;

import org.webrtc.PeerConnection;

import unnamed.AudioTrackAdapters;
import unnamed.VideoTrackAdapters;

public class c {
    public static final String k = "PeerConnectionObserver";

    public int b;
    public PeerConnection d;
    public final HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public final HashMap g = new HashMap();
    public VideoTrackAdapters h;
    public AudioTrackAdapters i;
    public WebRTCModule j;
    public int transceiverOrder;

    /** Next transceiver order number. */
    public int c() {
        return transceiverOrder++;
    }
}
