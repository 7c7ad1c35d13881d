/*
 * Immutable arithmetic progression whose constructor moves the end back to the last value actually
 * reached, so isEmpty, contains, equals and hashCode all work from first, last and step alone.
 */
package unnamed;

/** Ints from first to last in steps of step; last is the final value actually reached. */
public abstract class IntProgressionBase {
    public final int first;
    public final int last;
    public final int step;

    protected IntProgressionBase(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.step = step;
        // Example: 1 to 10 step 4 gives floorMod(9, 4) = 1, so last is 9; long arithmetic keeps
        // the distance from overflowing.
        if (step > 0 && start < endInclusive) {
            this.last = endInclusive - (int) Math.floorMod((long) endInclusive - start, (long) step);
        } else if (step < 0 && start > endInclusive) {
            // Example: 10 down to 1 step -4 gives floorMod(9, 4) = 1, so last is 2.
            this.last = endInclusive + (int) Math.floorMod((long) start - endInclusive, -(long) step);
        } else {
            // Empty and single-value ranges keep the end as given.
            this.last = endInclusive;
        }
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    public boolean contains(int value) {
        return step > 0 ? first <= value && value <= last && (value - first) % step == 0
                : last <= value && value <= first && (first - value) % -step == 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntProgressionBase)) {
            return false;
        }
        IntProgressionBase o = (IntProgressionBase) other;
        // All empty progressions are equal whatever their fields, and hashCode returns -1 for
        // every one of them to match.
        return (isEmpty() && o.isEmpty()) || (first == o.first && last == o.last && step == o.step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
