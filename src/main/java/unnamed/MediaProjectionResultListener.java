package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.oney.WebRTCModule.MediaProjectionService;
import com.oney.WebRTCModule.b;

/**
 * Listens for the result of the request whose code is b.k; b.e holds the caller's pending promise.
 */
public final class MediaProjectionResultListener extends BaseActivityEventListener {
    public final b module;

    public MediaProjectionResultListener(b module) {
        this.module = module;
    }

    @Override
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Results with other request codes are ignored here; the base class has already seen them.
        if (requestCode == b.k) {
            b module = this.module;
            Promise promise = module.e;
            // If no promise is pending, the result is dropped.
            if (promise != null) {
                // -1 is Activity.RESULT_OK. Any other code rejects the promise and clears e and f,
                // so a later result cannot settle it twice.
                if (resultCode != -1) {
                    promise.reject("DOMException", "NotAllowedError");
                    module.e = null;
                    module.f = null;
                    return;
                }
                module.g = data;
                MediaProjectionService.launch(activity);
                new RunnableTask(7, new DisplayMediaRequest(module)).run();
            }
        }
    }
}
