/*
 * A module table entry, plus the step that puts the module's functions onto a JS object's
 * decorators.
 */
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

    /** Registers the module's exported functions on the decorators of its JS object. */
    public static void decorateObject(RegisteredModule module, JSDecoratorsBridgingObject decorators, ModuleHost host,
            JsRuntimeContext runtime) {
        // Each call wraps the runtime's React context in a new AppContext shared by all functions
        // of that call.
        AppContext appContext = new AppContext(runtime.getReactContext());
        // Functions register in list order, each under its own name.
        for (ExpoFunction function : module.module.functions) {
            function.register(appContext, decorators, function.name);
        }
    }
}
