// Stand-in for Stream Video's app-lifecycle module: only the members this app calls.
package com.streamvideo.reactnative;

public class StreamVideoAppLifecycleModule {
    /** The app state changed: the observer's last event is recorded. */
    public static void onAppStateChanged(Object observer, Object event) {
        // The observer argument is not used.
        lastEvent = event;
    }

    public static volatile Object lastEvent;
}
