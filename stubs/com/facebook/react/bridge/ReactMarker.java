// Stand-in for React Native's ReactMarker: performance markers, written to the debug log.
package com.facebook.react.bridge;

import android.util.Log;

public final class ReactMarker {
    private ReactMarker() {
    }

    public static void logMarker(ReactMarkerConstants marker) {
        // React Native hands markers to its registered marker listeners rather than to the debug
        // log.
        Log.d("ReactMarker", marker.name());
    }
}
