/*
 * Adapts a URL model to a loader that expects SourceModel. The model is cast to URL, wrapped and
 * fetched by the delegate, and a non-URL model throws ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;

/** Loads a URL as a stream through the SourceModel loader. */
public final class StreamDataFetcher implements DataFetcher {
    private final DataFetcher sourceLoader;

    public StreamDataFetcher(DataFetcher sourceLoader) {
        this.sourceLoader = sourceLoader;
    }

    @Override
    public Object fetch(Object model) throws IOException {
        return sourceLoader.fetch(new SourceModel((URL) model));
    }
}
