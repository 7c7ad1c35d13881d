/*
 * Stores a constant; subclasses resolve its type per module, and toString shows a null value as
 * the text null.
 */
package unnamed;

/** A compile-time constant and its type. */
public abstract class LiteralValue {
    public final Object value;

    protected LiteralValue(Object value) {
        this.value = value;
    }

    public abstract SpanResult getType(ModuleScope module);

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
