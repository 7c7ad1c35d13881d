// Stand-in for React Native's DeviceEventManagerModule: only its RCTDeviceEventEmitter JS module.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    /** Obtained through ReactContext.getJSModule; emit reaches the context's JS event listeners. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
