/*
 * Immutable bundle of what is needed to play one progressive entry: the constructor stores its
 * seven arguments without checks, and getMediaEntry returns the entry it was given.
 */
package unnamed;

/** Plays one progressive (single-file) media entry. */
public final class ProgressiveSource implements PlayableSource {
    public final MediaEntry mediaEntry;
    public final SourceProvider dataSourceFactory;
    public final TaskDispatcher extractorsFactory;
    public final Object drmSessionManager;
    public final ColorStyle loadErrorHandlingPolicy;
    /**
     * Stored as passed; nothing here validates the interval, so zero or negative values reach
     * whoever reads it.
     */
    public final int continueLoadingCheckIntervalBytes;
    public final Object tag;

    public ProgressiveSource(MediaEntry mediaEntry, SourceProvider dataSourceFactory, TaskDispatcher extractorsFactory, Object drmSessionManager, ColorStyle loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes, Object tag) {
        this.mediaEntry = mediaEntry;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.tag = tag;
    }

    @Override
    public MediaEntry getMediaEntry() {
        return this.mediaEntry;
    }
}
