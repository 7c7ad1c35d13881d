/*
 * Anything that owns a host object and exposes it through getHost.
 */
package unnamed;

/** Owns a host object. */
public interface HostOwner {
    Object getHost();
}
