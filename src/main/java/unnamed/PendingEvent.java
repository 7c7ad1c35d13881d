/*
 * Event name paired with a WritableMap body; the map is shared with the caller, not copied.
 */
package unnamed;

import com.facebook.react.bridge.WritableMap;

/** An event for JS: name and body. */
public final class PendingEvent {
    public final String name;
    public final WritableMap body;

    public PendingEvent(String name, WritableMap body) {
        this.name = name;
        this.body = body;
    }
}
