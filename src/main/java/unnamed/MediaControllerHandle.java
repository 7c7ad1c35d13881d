/*
 * Ties a controller to the looper it was created for. verifyApplicationThread throws when called
 * from a thread with any other looper, including a thread that has no looper.
 */
package unnamed;

import android.os.Looper;

/** A media controller bound to its application thread. */
public final class MediaControllerHandle {
    public final ControllerImpl impl;
    public final Looper applicationLooper;

    public MediaControllerHandle(ControllerImpl impl, Looper applicationLooper) {
        this.impl = impl;
        this.applicationLooper = applicationLooper;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Controller used off its application thread");
        }
    }
}
