package unnamed;

public interface Defaults {
    /**
     * Interface constant, so every implementer sees the same instance.
     */
    public static final DefaultProvider DEFAULTS = DefaultProvider.INSTANCE;
}
