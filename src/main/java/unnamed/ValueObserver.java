/*
 * Receives a payload read through a ByteReader, together with a timestamp in timeUs.
 */
package unnamed;

/** Consumes a timed payload, such as caption data. */
public interface ValueObserver {
    void schedule(long timeUs, ByteReader reader);
}
