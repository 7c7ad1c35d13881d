package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.oney.WebRTCModule.MediaProjectionService;
import com.oney.WebRTCModule.GetUserMediaImpl;

/**
 * Listens for the result of the media projection request; the module holds the pending promise.
 */
public final class MediaProjectionResultListener extends BaseActivityEventListener {
    public final GetUserMediaImpl module;

    public MediaProjectionResultListener(GetUserMediaImpl module) {
        this.module = module;
    }

    @Override
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Results with other request codes are ignored here; the base class has already seen them.
        if (requestCode == GetUserMediaImpl.MEDIA_PROJECTION_REQUEST_CODE) {
            GetUserMediaImpl module = this.module;
            Promise promise = module.displayMediaPromise;
            // If no promise is pending, the result is dropped.
            if (promise != null) {
                // Any result other than RESULT_OK rejects the promise and clears it and the session,
                // so a later result cannot settle it twice.
                if (resultCode != Activity.RESULT_OK) {
                    promise.reject("DOMException", "NotAllowedError");
                    module.displayMediaPromise = null;
                    module.captureSession = null;
                    return;
                }
                module.permissionData = data;
                MediaProjectionService.launch(activity);
                new RunnableTask(7, new DisplayMediaRequest(module)).run();
            }
        }
    }
}
