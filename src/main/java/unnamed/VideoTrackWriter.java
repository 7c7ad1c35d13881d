/*
 * Connects a WebRTC video track to an encoder. The sink attached in the constructor wraps each
 * frame with this writer in a DispatchTask of kind 20 and posts it to the recorder handler, so the
 * work leaves the frame-delivery thread. encodeFrame drains encoder output into the shared muxer
 * and skips the drain while either one is unset.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

/** Feeds a video track's frames (via the recorder thread) to an encoder and its output to the muxer. */
public final class VideoTrackWriter extends EncoderTrackWriter {
    public final VideoTrack track;
    public volatile FrameSink sink;

    public VideoTrackWriter(VideoTrack track, MediaCodec encoder) {
        this.track = track;
        this.encoder = encoder;
        // The sink is stored before addSink runs, so the registered instance is the same one held
        // in the field.
        this.sink = frame -> TracksRecorder.INSTANCE.recorderHandler.post(new DispatchTask(20, this, frame));
        track.addSink(sink);
    }

    /** Frames carry no pixel access here, so encoding drains what the encoder has produced. */
    public void encodeFrame(VideoFrame frame) {
        MediaMuxer muxer = TracksRecorder.INSTANCE.muxer;
        if (encoder != null && muxer != null) {
            drainEncoder(encoder, muxer, false);
        }
    }
}
