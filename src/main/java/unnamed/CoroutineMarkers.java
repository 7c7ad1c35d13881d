/*
 * Caches Kotlin's suspension marker so that code can compare against it by identity.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Marker values of compiled coroutines. */
public final class CoroutineMarkers {
    /** Returned by a suspend call that will resume its continuation later. */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarkers() {
    }
}
