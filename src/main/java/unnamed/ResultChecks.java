/*
 * Builds and inspects Kotlin's raw Result form, so throwOnFailure(failure(e)) throws e itself.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/** Raw Kotlin Result values as passed to a resumed coroutine body. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Rethrows the exception of a failed result unchanged; a value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            // T is inferred as RuntimeException, so no throws clause is needed; the cast is
            // erased, so the original checked or unchecked exception propagates unwrapped.
            ResultChecks.<RuntimeException>sneakyThrow(((Result.Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }

    /** The raw form of a failed result, as a resumed coroutine body receives it. */
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
