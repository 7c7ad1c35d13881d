/*
 * Immutable action name with its Bundle of extras, as posted through EventBus.
 */
package unnamed;

import android.os.Bundle;

/** A named event with its extras. */
public final class Event {
    public final String action;
    public final Bundle extras;

    public Event(String action, Bundle extras) {
        this.action = action;
        this.extras = extras;
    }
}
