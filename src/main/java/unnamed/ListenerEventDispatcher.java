/*
 * Immutable bundle of a window index, a media period id and the target listener, kept together so
 * the same three can go with each event.
 */
package unnamed;

/** Media events for one window and period, with the listener they go to (DispatchRunnable kinds 4, 5). */
public final class ListenerEventDispatcher {
    public final int windowIndex;
    public final ViewEvent mediaPeriodId;
    public final MediaEventListener eventListener;

    public ListenerEventDispatcher(int windowIndex, ViewEvent mediaPeriodId, MediaEventListener eventListener) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.eventListener = eventListener;
    }
}
