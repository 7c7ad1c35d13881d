// Stand-in for React Native's ReactContextBaseJavaModule: a native module bound to its context.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    /** Set by the host; a module calls it as (eventName, payload) to send an event to JavaScript. */
    protected CxxCallbackImpl mEventEmitterCallback;

    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule() {
        this(null);
    }

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    /**
     * Returns null for a module built without a context, where React Native's assertNotNull fails
     * instead.
     */
    public final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    protected final Activity getCurrentActivity() {
        return reactApplicationContext != null ? reactApplicationContext.getCurrentActivity() : null;
    }

    public void setEventEmitterCallback(CxxCallbackImpl callback) {
        this.mEventEmitterCallback = callback;
    }

    @Override
    public abstract String getName();

    @Override
    public void initialize() {
    }

    @Override
    public void invalidate() {
    }
}
