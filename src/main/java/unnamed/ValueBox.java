/*
 * Abstract holder whose toString prints the value, or "null" when the value is null.
 */
package unnamed;

/** A boxed constant value. */
public abstract class ValueBox {
    public abstract Object getValue();

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
