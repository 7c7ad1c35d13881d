/*
 * Holds the setup for one media track: its format, its video and audio sources, a sink and counter
 * for callers to fill, and an optional TrueHD filter.
 */
package unnamed;

/**
 * Per-track state; {@link #trueHdFilter} is only set for {@code audio/true-hd} tracks.
 */
public final class MediaTrackSetup {
    public int counter;
    public SampleSink sink;
    public final MediaTrack format;
    public final VideoSource videoSource;
    public final AudioSource audioSource;
    public final TrueHdFilter trueHdFilter;

    public MediaTrackSetup(MediaTrack format, VideoSource videoSource, AudioSource audioSource) {
        this.format = format;
        this.videoSource = videoSource;
        this.audioSource = audioSource;
        // Putting the constant first keeps a null mimeType from throwing; such a track simply gets
        // no filter.
        this.trueHdFilter = "audio/true-hd".equals(format.trackFormat.mimeType) ? new TrueHdFilter() : null;
    }

}
