/*
 * Immutable holder of one SourceOwner.
 */
package unnamed;

/** A view of a source owner. */
public final class SourceView {
    public final SourceOwner owner;

    public SourceView(SourceOwner owner) {
        this.owner = owner;
    }
}
