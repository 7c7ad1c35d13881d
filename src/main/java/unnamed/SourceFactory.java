/*
 * Factory interface; the policy setter returns a SourceFactory, so calls can be chained.
 */
package unnamed;

/** Builds playable sources for media entries. */
public interface SourceFactory {
    SourceFactory setLoadErrorHandlingPolicy(ColorStyle policy);

    PlayableSource createMediaSource(MediaEntry entry);
}
