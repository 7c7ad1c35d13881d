/*
 * An immutable pair of two untyped values, kept in construction order.
 */
package unnamed;

/** Two related values held together. */
public final class DualHolder {
    public final Object first;
    public final Object second;

    public DualHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
