/*
 * Activity delegate that lets a provider supply the root view. createRootView asks the host first
 * and falls back to the base class's root view only when the host returns null.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class RootViewActivityDelegate extends ActivityDelegate {
    public final RootViewProvider host;

    @Override
    public final HostRootView createRootView() {
        HostRootView rootView = host.createRootView();
        if (rootView != null) {
            return rootView;
        } else {
            return super.createRootView();
        }
    }

    public RootViewActivityDelegate(
            RootViewProvider host, Activity activity, LaunchOptions launchOptions, Bundle savedInstanceState) {
        super(activity, launchOptions, savedInstanceState);
        this.host = host;
    }
}
