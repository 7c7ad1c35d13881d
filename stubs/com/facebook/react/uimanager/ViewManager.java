// Stand-in for React Native's ViewManager: only the hooks this app calls.
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();

    /** Called when a surface using this manager stops; nothing to release by default. */
    public void onSurfaceStopped(int surfaceId) {
    }
}
