/*
 * Boxes a float as a ValueBox. Equality uses Float.compare, so NaN equals NaN and 0.0f differs
 * from -0.0f, which keeps equals consistent with Float.hashCode.
 */
package unnamed;

public final class FloatBox extends ValueBox {
    public final float value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    public FloatBox(float f) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatBox)) {
            return false;
        }
        return Float.compare(this.value, ((FloatBox) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }
}
