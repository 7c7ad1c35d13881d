/*
 * Prints as the class's binary name, such as java.lang.String or Outer$Inner; the type must be
 * non-null.
 */
package unnamed;

/** Describes the type of a value object. */
public final class TypeDescriptor {
    public final Class<?> type;

    public TypeDescriptor(Class<?> type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
