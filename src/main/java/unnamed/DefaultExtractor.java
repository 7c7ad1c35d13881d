package unnamed;

/** The extractor used by default. */
public final class DefaultExtractor implements StreamExtractor {
}
