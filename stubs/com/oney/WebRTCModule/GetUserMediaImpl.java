// Stand-in for react-native-webrtc's getDisplayMedia helper: only the members
// this app calls. There is no capture engine: a screen track is only an id with the size it was
// created for.
package com.oney.WebRTCModule;

import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;

import unnamed.CallbackTask;
import unnamed.ScreenCaptureCallback;
import unnamed.ScreenCaptureSession;

public class GetUserMediaImpl {
    public static final int MEDIA_PROJECTION_REQUEST_CODE = 1;
    public static final String TAG = "GetUserMediaImpl";

    public ReactContext reactContext;
    public Promise displayMediaPromise;
    public ScreenCaptureSession captureSession;
    public Intent permissionData;
    public Object options;
    private final Map<String, ScreenCaptureCallback> screenTracks = new HashMap<>();

    /** Creates a screen video track of the callback's width and height. */
    public VideoTrack createScreenTrack(ScreenCaptureCallback callback, ScreenCaptureSession session) {
        // No capturer or video source is made; the track only carries a fresh id, and the callback
        // is kept so its size can be reported later.
        VideoTrack track = new VideoTrack(UUID.randomUUID().toString());
        screenTracks.put(track.id(), callback);
        return track;
    }

    /** Describes a new stream of the tracks to the callback: its id and each track's id, kind and size. */
    public void createStream(MediaStreamTrack[] tracks, ScreenCaptureSession session, CallbackTask callback) {
        WritableArray trackInfos = Arguments.createArray();
        for (MediaStreamTrack track : tracks) {
            WritableMap info = Arguments.createMap();
            info.putString("id", track.id());
            info.putString("kind", track.kind());
            ScreenCaptureCallback capture = screenTracks.get(track.id());
            WritableMap settings = Arguments.createMap();
            settings.putInt("width", capture.width);
            settings.putInt("height", capture.height);
            info.putMap("settings", settings);
            trackInfos.pushMap(info);
        }
        WritableMap stream = Arguments.createMap();
        stream.putString("streamId", UUID.randomUUID().toString());
        stream.putArray("tracks", trackInfos);
        callback.accept(stream);
    }
}
