/*
 * Captures the display-media promise at construction and later resolves it with a result. When no
 * promise was pending, accept does nothing.
 */
package unnamed;

import com.facebook.react.bridge.Promise;
import com.oney.WebRTCModule.GetUserMediaImpl;

/** Kind 20: settles the getDisplayMedia promise pending when the task was made. */
public final class CallbackTask {
    public final int kind;
    public final GetUserMediaImpl target;
    private final Promise promise;

    public CallbackTask(int kind, GetUserMediaImpl target) {
        this.kind = kind;
        this.target = target;
        // The promise is read now and not when accept runs, so a later request that replaces the
        // target's promise does not redirect this result.
        this.promise = target.displayMediaPromise;
    }

    /** Resolves the request with the created stream's description. */
    public void accept(Object result) {
        if (promise != null) {
            promise.resolve(result);
        }
    }
}
