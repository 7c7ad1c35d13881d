/*
 * Implementations receive one int and one boolean per event through updateCommonFields.
 */
package unnamed;

/** Listener of audio events; takes the shared fields of each event. */
public interface AudioEvent {
    void updateCommonFields(int value, boolean flag);
}
