/*
 * Wraps a MediaCodec encoder; attached starts true and detach clears it, volatile so other threads
 * see the change at once.
 */
package unnamed;

import android.media.MediaCodec;

/** Feeds captured audio to an encoder and its output to the muxer. */
public final class AudioTrackWriter extends EncoderTrackWriter {
    public volatile boolean attached = true;

    public AudioTrackWriter(MediaCodec encoder) {
        this.encoder = encoder;
    }

    /** Stops taking audio samples. */
    public void detach() {
        attached = false;
    }
}
