/*
 * Thin forwarders to the kotlinx launch and withContext; launch first fills in any defaulted
 * arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** launch and withContext with the defaults of their compiled callers. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** Bit 1 of defaults picks the empty context, bit 2 the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // A null context or start is replaced too, even without its bit set; e.g. defaults 3
        // replaces both, giving the empty context and the DEFAULT start.
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        // Passed through unchanged; like any suspend call, it may return the suspension marker
        // instead of a result.
        return BuildersKt.withContext(context, block, continuation);
    }
}
