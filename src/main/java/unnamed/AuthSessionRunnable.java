/*
 * Posted to run once: it registers the promise and callback scheme with the controller, then fires
 * an ACTION_VIEW intent for the URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.Promise;

/** On the UI thread: records the pending session and opens the sign-in URL in the browser. */
public final class AuthSessionRunnable implements Runnable {
    public final AIAgentController controller;
    public final String url;
    public final Activity activity;
    public final String callbackScheme;
    public final Promise promise;

    public AuthSessionRunnable(AIAgentController controller, String url, Activity activity, String callbackScheme, Promise promise) {
        this.controller = controller;
        this.url = url;
        this.activity = activity;
        this.callbackScheme = callbackScheme;
        this.promise = promise;
    }

    @Override
    public void run() {
        // Recorded before launching so that a launch failure below has a pending session to fail.
        controller.beginSession(promise, callbackScheme);
        // A RuntimeException such as ActivityNotFoundException, when nothing can open the URL,
        // goes to the controller instead of escaping run.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            controller.failPendingSession(e);
        }
    }
}
