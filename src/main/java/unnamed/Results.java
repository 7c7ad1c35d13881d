/*
 * Holder for one static Kotlin Result check that delegates to ResultKt.
 */
package unnamed;

/** Checks a coroutine resume value. */
public final class Results {
    /** Rethrows the exception of a failed Kotlin Result; other values pass. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
