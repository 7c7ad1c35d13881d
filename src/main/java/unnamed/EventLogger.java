/*
 * Holds the event store and sender as plain Objects; callers must cast them back before use.
 */
package unnamed;

/** The transport event store (a DatabaseHolder) and the sender (a TransportSender). */
public final class EventLogger {
    public final Object dbHolder;
    public final Object sender;

    public EventLogger(Object dbHolder, Object sender) {
        this.dbHolder = dbHolder;
        this.sender = sender;
    }
}
