/*
 * Ties one remote audio track id to the AudioTrackAdapters that owns it; both fields are fixed at
 * construction.
 */
package unnamed;

/** The audio sink added to one remote audio track. */
public final class AudioSinkAdapter {
    public final AudioTrackAdapters owner;
    public final String trackId;

    public AudioSinkAdapter(AudioTrackAdapters owner, String trackId) {
        this.owner = owner;
        this.trackId = trackId;
    }
}
