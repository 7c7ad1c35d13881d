/*
 * Keeps the activity, launch options and saved state handed to the delegate. Each call to
 * createRootView makes a new HostRootView for that activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Activity-side React delegate: creates the root view that shows the app. */
public class ActivityDelegate {
    public final Activity activity;
    public final LaunchOptions launchOptions;
    public final Bundle savedInstanceState;

    public ActivityDelegate(Activity activity, LaunchOptions launchOptions, Bundle savedInstanceState) {
        this.activity = activity;
        this.launchOptions = launchOptions;
        this.savedInstanceState = savedInstanceState;
    }

    public HostRootView createRootView() {
        // A new view is built on every call, so callers must keep the one they attach.
        return new HostRootView(activity);
    }
}
