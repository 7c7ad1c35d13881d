/*
 * One-method callback told true when the microphone is muted, false otherwise.
 */
package unnamed;

/** Receives the microphone mute state. */
public interface MuteCallback {
    void invoke(boolean muted);
}
