package unnamed;

import android.media.MediaCodec;
import android.media.MediaMuxer;

/** Feeds captured audio to an encoder and its output to the muxer. */
public final class AudioTrackWriter {
    public MediaCodec encoder;
    public int trackIndex = -1;
    public volatile boolean attached = true;

    public AudioTrackWriter(MediaCodec encoder) {
        this.encoder = encoder;
    }

    /** Stops taking audio samples. */
    public void detach() {
        attached = false;
    }

    public void drainEncoder(MediaCodec codec, MediaMuxer muxer, boolean endOfStream) {
        trackIndex = VideoTrackWriter.drain(codec, muxer, endOfStream, trackIndex);
    }

    public void stop() {
        try {
            if (encoder != null) {
                encoder.stop();
            }
        } catch (RuntimeException ignored) {
        }
    }

    public void release() {
        try {
            if (encoder != null) {
                encoder.release();
            }
        } catch (RuntimeException ignored) {
        }
        encoder = null;
    }
}
