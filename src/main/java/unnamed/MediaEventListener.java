/*
 * Callback set in which every method names its window index and media period, covering errors,
 * delivered load data, and event start and end.
 */
package unnamed;

/** Media-source and DRM events for one window and period. */
public interface MediaEventListener {
    void onError(int windowIndex, ViewEvent mediaPeriodId, Exception error);

    void onLoadData(int windowIndex, ViewEvent mediaPeriodId, MediaLoadData loadData);

    void onEventStart(int windowIndex, ViewEvent mediaPeriodId);

    void onEventEnd(int windowIndex, ViewEvent mediaPeriodId);
}
