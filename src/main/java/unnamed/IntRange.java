/*
 * Range of ints whose equality and hash use only first and last, with every empty range treated as
 * the same value. EMPTY is 1..0, which is empty because first exceeds last.
 */
package unnamed;

/**
 * A range of {@code int} values.
 */
public final class IntRange extends IntProgressionBase {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange other = (IntRange) obj;
        // Step is not compared, so ranges that differ only in step are equal when first and last
        // match.
        return this.first == other.first && this.last == other.last;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // All empty ranges hash to -1, matching equals. Otherwise, for example, 2..5 gives 2*31+5
        // = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
