/*
 * Builds progressive media sources from a data source provider and an extractor factory. The
 * constructor wraps the extractor factory in a TaskDispatcher, creates a default EventRecord and
 * ColorStyle, and fixes a target buffer of 1048576 bytes (1 MiB). createMediaSource passes these
 * to each new ProgressiveSource, together with a per-entry object from
 * drmSessionManagerProvider.createFor. Only the load-error policy can be replaced after
 * construction.
 */
package unnamed;

public final class ProgressiveMediaSourceFactory implements SourceFactory {
    public final SourceProvider dataSourceFactory;
    public final EventRecord drmSessionManagerProvider;
    public final TaskDispatcher extractorsFactory;
    public final int targetBufferBytes;
    public ColorStyle loadErrorHandlingPolicy;

    public ProgressiveMediaSourceFactory(SourceProvider dataSourceFactory, ExtractorFactory extractorFactory) {
        TaskDispatcher taskDispatcher = new TaskDispatcher(7, extractorFactory);
        EventRecord eventRecord = new EventRecord(22);
        ColorStyle colorStyle = new ColorStyle(19);
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = taskDispatcher;
        this.drmSessionManagerProvider = eventRecord;
        this.loadErrorHandlingPolicy = colorStyle;
        this.targetBufferBytes = 1048576;
    }

    @Override
    public final SourceFactory setLoadErrorHandlingPolicy(ColorStyle colorStyle) {
        // A null policy fails in requireNonNull instead of being replaced with a default. The
        // factory is returned so calls can be chained.
        PreviewFeatureFlags.requireNonNull(colorStyle, "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
        this.loadErrorHandlingPolicy = colorStyle;
        return this;
    }

    @Override
    public final PlayableSource createMediaSource(MediaEntry mediaEntry) {
        // getClass() throws NullPointerException when the entry has no localConfiguration, so such
        // entries are rejected before a source is built.
        mediaEntry.localConfiguration.getClass();
        return new ProgressiveSource(mediaEntry, this.dataSourceFactory, this.extractorsFactory, this.drmSessionManagerProvider.createFor(mediaEntry), this.loadErrorHandlingPolicy, this.targetBufferBytes, null);
    }
}
