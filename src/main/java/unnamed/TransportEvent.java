/*
 * Named event with a raw byte payload; the array reference is stored as given.
 */
package unnamed;

/** An event to be sent by a transport backend. */
public class TransportEvent {
    public final String name;
    public final byte[] payload;

    public TransportEvent(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}
