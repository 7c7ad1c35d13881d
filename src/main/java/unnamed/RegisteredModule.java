package unnamed;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

/** A module's entry in the module table. */
public final class RegisteredModule {
    public final String name;
    public final HostedModule module;
    public boolean jsObjectRequested;

    public RegisteredModule(String name, HostedModule module) {
        this.name = name;
        this.module = module;
    }

    public String getName() {
        return name;
    }

    /** Hook for adding the module's members to its JS object; plain modules add none. */
    public static void decorateObject(RegisteredModule module, JSDecoratorsBridgingObject decorators, ModuleHost host,
            JsRuntimeContext runtime) {
    }
}
