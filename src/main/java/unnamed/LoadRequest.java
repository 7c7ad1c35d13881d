/*
 * Immutable pair of a cache key and the fetcher for that key's data; the Fetcher reports its data
 * class, loads into a callback and can be cancelled.
 */
package unnamed;

/** A source key and the fetcher that loads its data. */
public final class LoadRequest {
    public final ItemHolder sourceKey;
    public final Fetcher fetcher;

    public LoadRequest(ItemHolder sourceKey, Fetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }

    /** Loads one piece of data and reports it to the callback. */
    public interface Fetcher {
        Class getDataClass();

        void loadData(Object priority, ResultCallback callback);

        void cancel();
    }
}
