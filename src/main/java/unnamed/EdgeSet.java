/*
 * Immutable per-edge inset modes of a safe-area view, compared by value so two equal sets can be
 * detected.
 */
package unnamed;

/** Per-edge inset mode of a safe-area view (0 off, 1 additive, 2 maximum). */
public final class EdgeSet {
    public final int top;
    public final int right;
    public final int bottom;
    public final int left;

    public EdgeSet(int top, int right, int bottom, int left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof EdgeSet)) {
            return false;
        }
        EdgeSet other = (EdgeSet) obj;
        return top == other.top && right == other.right && bottom == other.bottom && left == other.left;
    }

    @Override
    public int hashCode() {
        // Folds the four modes with multiplier 31 in top, right, bottom, left order; e.g.
        // (1,0,0,2) gives ((1*31+0)*31+0)*31+2 = 29793.
        return ((top * 31 + right) * 31 + bottom) * 31 + left;
    }

    @Override
    public String toString() {
        return "EdgeSet(top=" + top + ", right=" + right + ", bottom=" + bottom + ", left=" + left + ')';
    }
}
