/*
 * Immutable pairing of a fullscreen handler with the FullscreenPlayerActivity that shows its
 * video, so either one can be reached from the callback.
 */
package unnamed;

import expo.modules.video.FullscreenPlayerActivity;

/** Callback tying a fullscreen handler to its player activity. */
public final class FullscreenHandlerCallback {
    public final FullscreenHandler handler;
    public final FullscreenPlayerActivity activity;

    public FullscreenHandlerCallback(FullscreenHandler handler, FullscreenPlayerActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }
}
