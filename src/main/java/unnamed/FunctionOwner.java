/*
 * Defers building its runtime: the supplied factory runs only on the first read of the lazy
 * delegate, and later reads reuse the runtime it returned.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Owns a runtime created on first use; FunctionBinding forwards its calls to it. */
public class FunctionOwner implements FunctionScope, CallableTarget {
    public final Lazy syncRuntime$delegate;

    public FunctionOwner(Function0<? extends SyncRuntime> runtime) {
        this.syncRuntime$delegate = LazyKt.lazy(runtime);
    }
}
