/*
 * Drains a MediaCodec encoder into one MediaMuxer track and tears the encoder down. drainEncoder
 * keeps the track index across calls: it starts at -1, is set when the encoder reports its output
 * format, and samples are written only once that index exists and TracksRecorder reports the muxer
 * started. stop and release swallow runtime errors so shutdown always goes on.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

/** An encoder whose output goes to one muxer track: what the audio and video writers share. */
public abstract class EncoderTrackWriter {
    public MediaCodec encoder;
    public int trackIndex = -1;

    public void drainEncoder(MediaCodec codec, MediaMuxer muxer, boolean endOfStream) {
        trackIndex = drain(codec, muxer, endOfStream, trackIndex);
    }

    /** Writes the codec's output to the muxer; returns the muxer track index. */
    private static int drain(MediaCodec codec, MediaMuxer muxer, boolean endOfStream, int trackIndex) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // waits counts only empty polls at end of stream: at most 50 timeouts of 10000 µs, about
        // half a second in all, before giving up. Other results do not advance it.
        for (int waits = 0; waits < 50; ) {
            // Mid-stream the poll does not wait; at end of stream each poll waits up to 10 ms for
            // the final output.
            int index = codec.dequeueOutputBuffer(info, endOfStream ? 10000L : 0L);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Mid-stream there is nothing more to wait for, so an empty poll ends the drain at
                // once.
                if (!endOfStream) {
                    break;
                }
                waits++;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Adds the track from the actual output format, then asks TracksRecorder to start
                // the muxer if it is ready.
                trackIndex = muxer.addTrack(codec.getOutputFormat());
                TracksRecorder.INSTANCE.startMuxerIfReady();
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                // Codec-config buffers are skipped, as are empty buffers and anything arriving
                // before the track exists or the muxer has started.
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (!config && info.size > 0 && trackIndex >= 0 && TracksRecorder.INSTANCE.started && data != null) {
                    muxer.writeSampleData(trackIndex, data, info);
                }
                // Every dequeued buffer is released whether written or not, so the codec gets its
                // output buffers back.
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
        return trackIndex;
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
        // Cleared even if release threw, so a later release does nothing.
        encoder = null;
    }
}
