/*
 * invoke ignores kind and always builds a ModuleEventEmitter from the module argument, first as
 * EventDispatcher and second as WeakReference; wrong types throw ClassCastException.
 */
package unnamed;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/** A function with two bound values; kind 12 builds a module's event emitter. */
public final class BoundFunction implements Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object module) {
        return new ModuleEventEmitter((RegisteredModule) module, (EventDispatcher) first, (WeakReference) second);
    }
}
