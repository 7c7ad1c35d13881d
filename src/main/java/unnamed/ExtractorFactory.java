/*
 * Supplies the extractor candidates to try on a stream, as an array.
 */
package unnamed;

/** Creates the extractors to try on a stream. */
public interface ExtractorFactory {
    StreamExtractor[] createExtractors();
}
