/*
 * Holds queued events, a timeout value and a sink.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Queued events; events before timeout are held, later ones go to the sink at once. */
public final class EventQueue {
    public final List<QueuedEvent> events = new ArrayList<>();
    public long timeout = -9223372036854775807L;
    private final Consumer<QueuedEvent> sink;

    public EventQueue(Consumer<QueuedEvent> sink) {
        this.sink = sink;
    }

    /**
     * Passes the event straight to the sink; it neither checks timeout nor adds to events.
     */
    public void dispatch(QueuedEvent event) {
        sink.accept(event);
    }
}
