/*
 * Interface; serialize's flag says whether to leave out the local configuration.
 */
package unnamed;

/** A playlist item that can be sent to a session in serialized (Bundle) form. */
public interface SessionItem {
    Object serialize(boolean excludeLocalConfiguration);
}
