/*
 * Wraps one platform call and makes its control handle visible across threads through a volatile
 * field.
 */
package unnamed;

import android.telecom.CallControl;

/** A platform call; callControl is set once the system has added it. */
public final class CallSession {
    public volatile CallControl callControl;
}
