/*
 * Gives the media entry that a player prepares from this source.
 */
package unnamed;

/** A source of media a player can prepare. */
public interface PlayableSource {
    MediaEntry getMediaEntry();
}
