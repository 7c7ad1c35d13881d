/*
 * Registers RegisteredModule with the shared registry once, when the class initializes.
 */
package unnamed;

public abstract class ModuleRegistration {
    public static final int ID;

    static {
        ID = 0;
        Registry.INSTANCE.register(RegisteredModule.class).commit();
    }
}
