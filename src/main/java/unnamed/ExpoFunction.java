/*
 * Base for a named native function exported to JS. It stores the name and argument info, an
 * enabled flag that starts true and an optional queue, and subclasses define register.
 */
package unnamed;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

/** A named native function exported to JS with typed arguments. */
public abstract class ExpoFunction {
    public final String name;
    public final ArgumentInfo[] args;
    public boolean enabled = true;
    public Object queue;

    public ExpoFunction(String name, ArgumentInfo[] args) {
        this.name = name;
        this.args = args;
    }

    /** True when calls are run on the module's own queue. */
    public boolean isOnQueue() {
        // queue starts null, so calls are not run on a queue until one is set.
        return queue != null;
    }

    public abstract void register(AppContext appContext, JSDecoratorsBridgingObject object, String jsName);
}
