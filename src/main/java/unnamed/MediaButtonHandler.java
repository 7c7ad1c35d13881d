/*
 * Pairs a session with a mutable pending-event slot that starts as null.
 */
package unnamed;

/** Holds a media-button event until it is handled (DispatchRunnable kind 15). */
public final class MediaButtonHandler {
    public final SessionImpl session;
    public Object pendingEvent;

    public MediaButtonHandler(SessionImpl session) {
        this.session = session;
    }
}
