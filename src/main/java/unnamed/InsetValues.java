/*
 * Immutable insets, equal when all four edges match.
 */
package unnamed;

/** Edge insets in pixels. */
public final class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InsetValues)) {
            return false;
        }
        InsetValues other = (InsetValues) obj;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges in order with multiplier 31; for example (1, 2, 3, 4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "InsetValues(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ')';
    }
}
