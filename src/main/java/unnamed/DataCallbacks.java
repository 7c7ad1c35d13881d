/*
 * The two outcomes of a started fetch: ready, with the data and where it came from, or failed,
 * with the error.
 */
package unnamed;

/** Told when a started fetch has its data or failed; dataSource 4 is the resource disk cache. */
public interface DataCallbacks {
    void onDataFetcherReady(ItemHolder sourceKey, Object data, LoadRequest.Fetcher fetcher, int dataSource, CacheLookupKey attemptedKey);

    void onDataFetcherFailed(CacheLookupKey attemptedKey, Exception error, LoadRequest.Fetcher fetcher, int dataSource);
}
