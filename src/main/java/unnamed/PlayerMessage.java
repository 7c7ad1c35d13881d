/*
 * Carries a target, type and payload to a component; markProcessed records the outcome and wakes
 * waiting threads through the message's own monitor.
 */
package unnamed;

/** A message for a player component, delivered once and then marked processed. */
public final class PlayerMessage {
    /** Receives the message. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    private boolean delivered;
    private boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /** Records the outcome and wakes any thread waiting on this message. */
    public synchronized void markProcessed(boolean delivered) {
        // OR-ing keeps delivered true once set: markProcessed(true) followed by
        // markProcessed(false) leaves it true.
        this.delivered |= delivered;
        this.processed = true;
        // notifyAll requires the monitor, which the synchronized method holds.
        notifyAll();
    }
}
