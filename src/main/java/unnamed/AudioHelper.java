/*
 * Requests transient voice-call focus in its constructor and abandons it in release, so one
 * instance holds focus once.
 */
package unnamed;

import android.media.AudioManager;

/** Holds voice-call audio focus until released. */
public final class AudioHelper {
    private final AudioManager audioManager;

    public AudioHelper(AudioManager audioManager) {
        this.audioManager = audioManager;
        // A null listener means focus changes are not reported; abandonAudioFocus(null) releases
        // that same request.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void release() {
        audioManager.abandonAudioFocus(null);
    }
}
