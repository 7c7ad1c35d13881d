/*
 * Immutable pair of a long id and a payload, both set at construction.
 */
package unnamed;

/** An event waiting in an EventQueue. */
public final class QueuedEvent {
    public final long id;
    public final Object payload;

    public QueuedEvent(long id, Object payload) {
        this.id = id;
        this.payload = payload;
    }
}
