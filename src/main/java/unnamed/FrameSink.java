package unnamed;

import org.webrtc.VideoSink;

/** Receives the frames of a video track. */
public interface FrameSink extends VideoSink {
}
