/*
 * Eager singleton: the instance is made at class load, getInstance always returns it, and the
 * private constructor blocks others.
 */
package unnamed;

/** Process-wide WebRTC module options. */
public final class ModuleRegistry {
    private static final ModuleRegistry INSTANCE = new ModuleRegistry();

    private ModuleRegistry() {
    }

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }
}
