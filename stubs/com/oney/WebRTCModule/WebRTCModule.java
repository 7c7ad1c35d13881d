// Stand-in for react-native-webrtc's WebRTCModule: only the members this app calls. Events go to
// JS through the React context's device event emitter.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class WebRTCModule {
    public final ReactContext reactContext;

    public WebRTCModule(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    public void sendEvent(String eventName, WritableMap params) {
        if (reactContext != null && reactContext.hasActiveReactInstance()) {
            ((DeviceEventManagerModule.RCTDeviceEventEmitter) reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)).emit(eventName, params);
        }
    }

    /** getStats: no engine, so no reports. */
    public static void getStats(PeerConnectionObserver observer, Promise promise, Object statsCallback) {
        promise.resolve(null);
    }

    /** Audio device list request: answered with no devices. */
    public static void E(WebRTCModule module, Callback callback) {
        // The callback is invoked with no arguments.
        callback.invoke();
    }

    /** Answers a pending request. */
    public static void A(WebRTCModule module, Promise promise) {
        promise.resolve(null);
    }

    /** Module request without an engine: nothing to do. */
    public static void r(WebRTCModule module, Object request) {
    }
}
