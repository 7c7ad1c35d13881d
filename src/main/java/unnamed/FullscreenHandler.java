/*
 * Keeps the activity that the fullscreen video state belongs to.
 */
package unnamed;

/** Fullscreen video state of one activity. */
public final class FullscreenHandler {
    public final Object activity;

    public FullscreenHandler(Object activity) {
        this.activity = activity;
    }
}
