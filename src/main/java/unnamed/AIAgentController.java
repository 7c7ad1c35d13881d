/*
 * Ties one pending React promise to an external sign-in. beginSession stores the promise and
 * callback scheme, and the first of onNewIntent, onHostResume or onHostDestroy to qualify settles
 * it through finishPendingSession; failPendingSession rejects it instead. Both settle methods
 * clear the fields before settling, so a promise is settled at most once. All state changes run
 * under the instance lock. leftApp is set by onHostPause while a session is pending, so a resume
 * without the callback counts only after the app was actually left.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Keeps the pending sign-in session of the AI agent. An intent whose URL has the callback scheme
 * resolves it with that URL; coming back to the app without one (or teardown) resolves it with "".
 */
public final class AIAgentController implements ActivityEventListener, LifecycleEventListener {
    /**
     * The context passed in at construction; nothing in this class reads it.
     */
    public final ReactApplicationContext reactContext;
    private Promise pendingPromise;
    /**
     * Compared ignoring case with the scheme of incoming URLs; null means no session is waiting.
     */
    private String callbackScheme;
    /**
     * True once the host paused during the current session.
     */
    private boolean leftApp;

    public AIAgentController(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /** Starts a session; an earlier pending one is settled with "". */
    public synchronized void beginSession(Promise promise, String scheme) {
        // Settling the earlier promise first stops it from being lost, unresolved, when the field
        // is overwritten.
        finishPendingSession("");
        pendingPromise = promise;
        callbackScheme = scheme;
        // Cleared so a pause from an earlier session cannot make the next resume cancel this one.
        leftApp = false;
    }

    public synchronized void finishPendingSession(String result) {
        // The promise is taken and cleared before it is resolved, so a nested call during resolve
        // finds nothing pending.
        Promise promise = pendingPromise;
        pendingPromise = null;
        callbackScheme = null;
        if (promise != null) {
            promise.resolve(result);
        }
    }

    /** The sign-in page could not be opened. */
    public synchronized void failPendingSession(Throwable error) {
        Promise promise = pendingPromise;
        pendingPromise = null;
        callbackScheme = null;
        if (promise != null) {
            promise.reject("ai_agent_auth_session", error.getMessage(), error);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only the check and settle need the lock, so the URI is read outside it.
        Uri uri = intent != null ? intent.getData() : null;
        synchronized (this) {
            if (uri != null && pendingPromise != null && uri.getScheme() != null
                    && uri.getScheme().equalsIgnoreCase(callbackScheme)) {
                finishPendingSession(uri.toString());
            }
        }
    }

    /**
     * Nothing is done here; the callback URL comes through onNewIntent.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public synchronized void onHostResume() {
        // Only a resume that follows a pause in this session settles it, so a resume before the
        // page opens does not.
        if (pendingPromise != null && leftApp) {
            finishPendingSession("");
        }
    }

    @Override
    public synchronized void onHostPause() {
        if (pendingPromise != null) {
            leftApp = true;
        }
    }

    @Override
    public void onHostDestroy() {
        // Teardown settles any pending session so the JS caller is not left waiting.
        finishPendingSession("");
    }
}
