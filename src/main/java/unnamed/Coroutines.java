/*
 * Exposes the kotlinx isActive check on a scope as a plain static call.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Coroutine scope helpers. */
public final class Coroutines {
    private Coroutines() {
    }

    /** True while the scope's job is active (or the scope has no job). */
    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}
