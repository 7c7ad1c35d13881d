/*
 * Keeps a static list of subscribers; post calls each in turn on the caller's thread.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** In-process event bus; subscribers are called on the posting thread. */
public final class EventBus {
    public interface Subscriber {
        void onEvent(Event event);
    }

    /**
     * Copy-on-write, so subscribing or unsubscribing during a post does not disturb the loop,
     * which sees the list as it was when the loop began.
     */
    public static final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static void post(Event event) {
        for (Subscriber subscriber : subscribers) {
            // An exception from a subscriber stops delivery to the rest.
            subscriber.onEvent(event);
        }
    }
}
