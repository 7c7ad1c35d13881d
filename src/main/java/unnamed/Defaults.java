package unnamed;

public interface Defaults {
    /**
     * Interface constant, so every implementer sees the same instance.
     */
    public static final DefaultProvider DEFAULTS = DefaultProvider.INSTANCE;

    /** The extra annotations of a record that declares none. */
    public static final ClassAnnotation[] ANNOTATIONS = new ClassAnnotation[0];

    /** Upper case independent of the device locale, e.g. "de" gives "DE". */
    static String toUpperInvariant(String text) {
        return text.toUpperCase(java.util.Locale.ROOT);
    }
}
