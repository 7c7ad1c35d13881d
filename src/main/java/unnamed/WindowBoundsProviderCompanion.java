/*
 * Stateless singleton whose private constructor leaves INSTANCE as the only instance ever created.
 */
package unnamed;

/** Companion of WindowBoundsProvider. */
public final class WindowBoundsProviderCompanion {
    public static final WindowBoundsProviderCompanion INSTANCE = new WindowBoundsProviderCompanion();

    private WindowBoundsProviderCompanion() {
    }
}
