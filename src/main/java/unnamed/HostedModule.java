/*
 * Base native module whose host and JS runtime are set after construction; requireHost and runtime
 * throw IllegalStateException while the field is unset instead of returning null.
 */
package unnamed;

/** A native module attached to a host and a JS runtime. */
public class HostedModule {
    public ModuleHost host;
    public JsRuntimeContext runtimeContext;
    public final java.util.List<ExpoFunction> functions = new java.util.ArrayList<>();

    public ModuleHost requireHost() {
        if (host == null) {
            throw new IllegalStateException("The module is not attached to a host.");
        }
        return host;
    }

    public JsRuntimeContext runtime() {
        if (runtimeContext == null) {
            throw new IllegalStateException("The module has no JS runtime.");
        }
        return runtimeContext;
    }
}
