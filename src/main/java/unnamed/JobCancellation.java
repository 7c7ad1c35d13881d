/*
 * Hands the context and cause to the kotlinx.coroutines JobKt.cancel; a null context is ignored.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

public final class JobCancellation {
    private JobCancellation() {
    }

    /** Cancels the Job held in the context, if any. */
    public static void cancel(ExecutionContext context, CancellationException cause) {
        if (context != null) {
            JobKt.cancel(context, cause);
        }
    }
}
