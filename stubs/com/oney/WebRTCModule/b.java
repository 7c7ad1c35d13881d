// Stand-in for react-native-webrtc's getDisplayMedia helper (minified name b): only the members
// this app calls. There is no capture engine: no screen track is produced.
package com.oney.WebRTCModule;

import android.content.Intent;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;

import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;

import unnamed.CallbackTask;
import unnamed.ScreenCaptureCallback;
import unnamed.ScreenCaptureSession;

public class b {
    public static final int k = 1;
    public static final String j = "GetUserMediaImpl";

    public ReactContext b;
    public Promise e;
    public ScreenCaptureSession f;
    public Intent g;
    public Object i;

    public VideoTrack b(ScreenCaptureCallback callback, ScreenCaptureSession session) {
        return null;
    }

    public void a(MediaStreamTrack[] tracks, ScreenCaptureSession session, CallbackTask callback) {
    }
}
