/*
 * Ties a pending getDisplayMedia request to the GetUserMediaImpl module that made it; the
 * reference never changes.
 */
package unnamed;

import com.oney.WebRTCModule.GetUserMediaImpl;

/** A pending getDisplayMedia request of the module. */
public final class DisplayMediaRequest {
    public final GetUserMediaImpl module;

    public DisplayMediaRequest(GetUserMediaImpl module) {
        this.module = module;
    }
}
