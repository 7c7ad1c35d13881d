/*
 * A no-argument callback, so it carries no reference to the track.
 */
package unnamed;

/** Told on its handler's thread that an audio track finished releasing. */
public interface ReleaseListener {
    void onReleased();
}
