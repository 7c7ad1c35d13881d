/*
 * A single process-wide volatile field that any thread can read and write without locking.
 */
package unnamed;

/** In-memory calling settings; null means use the stored preference. */
public final class CallingxSettings {
    public static volatile String defaultEndpointType;
}
