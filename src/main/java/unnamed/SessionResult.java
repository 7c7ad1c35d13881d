/*
 * Immutable result made of a code and extras.
 */
package unnamed;

import android.os.Bundle;

/** A session's answer to a command: 0 success, negative codes are errors (-100 disconnected). */
public final class SessionResult {
    public final int resultCode;
    public final Bundle extras;

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
        // This constructor always uses the shared empty Bundle.
        this.extras = Bundle.EMPTY;
    }
}
