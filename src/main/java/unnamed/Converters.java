/*
 * Pairs a target class with a nullable flag; shared instances cover the common types, and forClass
 * makes any others.
 */
package unnamed;

/** Value converters for record properties: the target type and whether null is allowed. */
public final class Converters {
    public static final Converters STRING = new Converters(String.class, false);
    /**
     * URI converts to String, the same as STRING, but it is a separate instance.
     */
    public static final Converters URI = new Converters(String.class, false);
    public static final Converters INT = new Converters(Integer.class, false);
    public static final Converters LONG = new Converters(Long.class, false);
    public static final Converters NULLABLE_INT = new Converters(Integer.class, true);

    public final Class type;
    public final boolean nullable;

    private Converters(Class type, boolean nullable) {
        this.type = type;
        this.nullable = nullable;
    }

    /**
     * The third argument is ignored, and each call returns a new instance.
     */
    public static Converters forClass(Class type, boolean nullable, Object unused) {
        return new Converters(type, nullable);
    }
}
