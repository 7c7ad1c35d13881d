/*
 * Immutable holder of one SourceData.
 */
package unnamed;

/** Wraps SourceData. */
public final class SourceDataWrapper {
    public final SourceData source;

    public SourceDataWrapper(SourceData source) {
        this.source = source;
    }
}
