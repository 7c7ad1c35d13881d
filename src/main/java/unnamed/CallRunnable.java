/*
 * Defers one call on a StreamInCallManagerModule until run, passing the stored module and boolean
 * flag to a static method chosen by an action code.
 */
package unnamed;

import com.streamvideo.reactnative.callmanager.StreamInCallManagerModule;

public final class CallRunnable implements Runnable {
    public final int action;
    public final StreamInCallManagerModule module;
    public final boolean enabled;

    public CallRunnable(StreamInCallManagerModule module, boolean enabled, int action) {
        this.action = action;
        this.module = module;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean enabled = this.enabled;
        StreamInCallManagerModule module = this.module;
        // Codes 0 to 3 each select a different static method, and any other code, including a
        // negative one, falls to the last; every branch receives the same module and enabled
        // value.
        switch(action) {
            case 0:
                StreamInCallManagerModule.j(module, enabled);
                break;
            case 1:
                StreamInCallManagerModule.a(module, enabled);
                break;
            case 2:
                StreamInCallManagerModule.e(module, enabled);
                break;
            case 3:
                StreamInCallManagerModule.h(module, enabled);
                break;
            default:
                StreamInCallManagerModule.f(module, enabled);
        }

    }
}
