/*
 * Two constants record which side ended a call; no other source exists.
 */
package unnamed;

/** Who ended a call: the app or the system. */
public enum CallEndSource {
    APP,
    SYSTEM
}
