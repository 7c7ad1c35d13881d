/*
 * Runs a SessionTask on a handler's thread, passing null and 0, and logs a RemoteException instead
 * of rethrowing it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

/** Runs a session task on the handler's thread, at once if already there. */
public final class HandlerUtils {
    private HandlerUtils() {
    }

    public static void postOrRun(Handler handler, SessionTask task) {
        Runnable run = () -> {
            try {
                task.run(null, 0);
            } catch (RemoteException e) {
                Log.w("HandlerUtils", "Session task failed", e);
            }
        };
        // When the caller is already on the handler's looper, the task runs at once instead of
        // being posted behind queued messages.
        if (handler.getLooper() == Looper.myLooper()) {
            run.run();
        } else {
            handler.post(run);
        }
    }
}
