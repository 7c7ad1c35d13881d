/*
 * Creates a fetcher, given a context for looking up other registered loaders.
 */
package unnamed;

/** Builds a loader with the help of the other registered loaders. */
public interface FetcherFactory {
    DataFetcher createFetcher(FetchContext context);
}
