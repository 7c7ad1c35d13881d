/*
 * Singleton: the private constructor leaves INSTANCE as the only object.
 */
package unnamed;

/** The shared provider of default values. */
public final class DefaultProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    private DefaultProvider() {
    }
}
