/*
 * Stores a no-argument function rather than the controller, so callers get the controller by
 * invoking it each time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Gives access to a ProgressController that may not exist yet. */
public final class ControllerHolder {
    public final Function0 controllerProvider;

    public ControllerHolder(Function0 controllerProvider) {
        this.controllerProvider = controllerProvider;
    }
}
