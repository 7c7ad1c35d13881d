/*
 * Non-final holder of one payload, fixed at construction.
 */
package unnamed;

/** A request waiting for its id-matched reply. */
public class PendingRequest {
    public final Object payload;

    public PendingRequest(Object payload) {
        this.payload = payload;
    }
}
