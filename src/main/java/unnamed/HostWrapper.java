/*
 * Immutable wrapper around a host object.
 */
package unnamed;

/** Wraps the host of a HostOwner. */
public final class HostWrapper {
    public final Object host;

    public HostWrapper(Object host) {
        this.host = host;
    }
}
