/*
 * Holds a successful conversion result with value equality. equals and hashCode delegate to the
 * wrapped value, so two instances are equal exactly when their values are equal, and a null value
 * makes both methods throw NullPointerException.
 */
package unnamed;

public final class ConvertedValue extends ConversionResult {
    public final Object convertedValue;

    public ConvertedValue(Object convertedValue) {
        this.convertedValue = convertedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConvertedValue)) {
            return false;
        }
        return this.convertedValue.equals(((ConvertedValue) other).convertedValue);
    }

    @Override
    public final int hashCode() {
        return this.convertedValue.hashCode();
    }

    @Override
    public final String toString() {
        return "ConvertedValue(convertedValue=" + this.convertedValue + ')';
    }
}
