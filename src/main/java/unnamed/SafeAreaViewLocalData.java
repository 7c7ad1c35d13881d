/*
 * Immutable value holding safe-area insets, a mode and edges, with equals, hashCode and toString
 * built from those three fields.
 */
package unnamed;

public final class SafeAreaViewLocalData {
    public final InsetValues insets;
    public final InsetsMode mode;
    public final EdgeSet edges;

    public SafeAreaViewLocalData(InsetValues insets, InsetsMode mode, EdgeSet edges) {
        // getClass rejects a null insets or mode with an exception; edges is stored as given.
        insets.getClass();
        mode.getClass();
        this.insets = insets;
        this.mode = mode;
        this.edges = edges;
    }

    @Override
    public final String toString() {
        return "SafeAreaViewLocalData(insets=" + this.insets + ", mode=" + this.mode + ", edges=" + this.edges + ')';
    }

    @Override
    public final int hashCode() {
        // Computes ((insets*31)+mode)*31+edges, the same three fields that equals compares.
        return this.edges.hashCode() + ((this.mode.hashCode() + (this.insets.hashCode() * 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafeAreaViewLocalData)) {
            return false;
        }
        SafeAreaViewLocalData other = (SafeAreaViewLocalData) obj;
        // Insets are compared through Closeables.areEqual, mode by reference and edges through
        // equals.
        if (Closeables.areEqual(this.insets, other.insets) && this.mode == other.mode && this.edges.equals(other.edges)) {
            return true;
        }
        return false;
    }
}
