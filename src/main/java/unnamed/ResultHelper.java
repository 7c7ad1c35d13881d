/*
 * Static wrapper with no state that delegates Kotlin Result failure checks to
 * ResultKt.throwOnFailure.
 */
package unnamed;

import kotlin.ResultKt;

public final class ResultHelper {
    private ResultHelper() {
    }

    /** Rethrows the exception of a failed Kotlin Result; a success passes. */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
