package unnamed;

import com.oney.WebRTCModule.b;

/** A pending getDisplayMedia request of the module. */
public final class DisplayMediaRequest {
    public final b module;

    public DisplayMediaRequest(b module) {
        this.module = module;
    }
}
