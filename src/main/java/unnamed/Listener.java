/*
 * One-method callback that takes an audio event together with its metadata.
 */
package unnamed;

/** Receives audio events. */
public interface Listener {
    void onAudioEvent(AudioEvent event, AudioEventMeta meta);
}
