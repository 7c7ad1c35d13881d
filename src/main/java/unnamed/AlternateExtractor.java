package unnamed;

/** The extractor used by the alternate extractor set. */
public final class AlternateExtractor implements StreamExtractor {
}
