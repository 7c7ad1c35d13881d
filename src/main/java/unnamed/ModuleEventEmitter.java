/*
 * Ties a registered module to its event dispatcher and a context reference, all fixed at
 * construction.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** Event emitter of one registered module. */
public final class ModuleEventEmitter {
    public final RegisteredModule module;
    public final EventDispatcher dispatcher;
    /**
     * Held weakly, so the emitter does not keep the React context alive; get() can return null
     * once it is collected.
     */
    public final WeakReference reactContextRef;

    public ModuleEventEmitter(RegisteredModule module, EventDispatcher dispatcher, WeakReference reactContextRef) {
        this.module = module;
        this.dispatcher = dispatcher;
        this.reactContextRef = reactContextRef;
    }
}
