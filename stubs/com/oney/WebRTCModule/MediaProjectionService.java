// Stand-in for react-native-webrtc's MediaProjectionService: only the members this app calls.
package com.oney.WebRTCModule;

public class MediaProjectionService {
    public static int q;
}
