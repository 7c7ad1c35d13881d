/*
 * Queues every record on a non-blocking concurrent queue; send ignores attempt and force, and
 * listener is not read in this class.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Queues transport records for upload; listener hears about loudness and send events. */
public class TransportSender {
    public Object listener;
    public final ConcurrentLinkedQueue<EventRecord> pending = new ConcurrentLinkedQueue<>();

    public void send(EventRecord record, int attempt, boolean force) {
        this.pending.add(record);
    }
}
