/*
 * A backend variant that may rewrite an event and returns the version to keep.
 */
package unnamed;

/** A backend that adds its own metadata to an event before it is stored. */
public interface DecoratingBackend extends TransportBackend {
    TransportEvent decorate(TransportEvent event);
}
