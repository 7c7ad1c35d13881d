/*
 * Attaches at most one frame-timing sink per video track id in each of two maps, so repeated calls
 * for the same track add no second sink. Both kinds of sink do the same thing: they record the
 * latest frame timestamp, in nanoseconds, under the track id in lastFrameNs. Every method
 * synchronizes on this object, so sink callbacks and registrations share one lock.
 */
package unnamed;

import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

import java.util.HashMap;
import java.util.Map;

/** Per remote video track: a sink noting frame arrival, and one noting the last frame's time for size checks. */
public final class VideoTrackAdapters {
    public final Map<String, Long> lastFrameNs = new HashMap<>();
    public final Map<String, VideoSink> adapters = new HashMap<>();
    public final Map<String, VideoSink> dimensionDetectors = new HashMap<>();

    public synchronized void addAdapter(VideoTrack track) {
        String id = track.id();
        // The check is keyed by track id, not by track object, so a second track object with the
        // same id gets no sink.
        if (!adapters.containsKey(id)) {
            VideoSink sink = frame -> noteFrame(id, frame.timestampNs);
            adapters.put(id, sink);
            track.addSink(sink);
        }
    }

    public synchronized void addDimensionDetector(VideoTrack track) {
        String id = track.id();
        if (!dimensionDetectors.containsKey(id)) {
            VideoSink sink = frame -> noteFrame(id, frame.timestampNs);
            dimensionDetectors.put(id, sink);
            track.addSink(sink);
        }
    }

    private synchronized void noteFrame(String trackId, long timestampNs) {
        lastFrameNs.put(trackId, timestampNs);
    }
}
