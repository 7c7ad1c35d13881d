package unnamed;

import com.facebook.react.bridge.Promise;
import com.oney.WebRTCModule.b;

/** Kind 20: settles the getDisplayMedia promise pending when the task was made. */
public final class CallbackTask {
    public final int kind;
    public final b target;
    private final Promise promise;

    public CallbackTask(int kind, b target) {
        this.kind = kind;
        this.target = target;
        this.promise = target.e;
    }

    /** Resolves the request with the created stream's description. */
    public void accept(Object result) {
        if (promise != null) {
            promise.resolve(result);
        }
    }
}
