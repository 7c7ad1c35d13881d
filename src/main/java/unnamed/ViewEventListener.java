/*
 * Callback for one view event, with its ids, name, payload, coalescing and synchronous flags,
 * category and timestamp.
 */
package unnamed;

import com.facebook.react.bridge.WritableMap;

public interface ViewEventListener {

    void receiveEvent(final int sourceId, final int targetId, final String eventName, final boolean canCoalesce, final WritableMap eventData, final int category, final boolean synchronous, final long timestamp);
}
