/*
 * Function run with a cancellation cause; it cancels the held future, ignores the cause and
 * returns Unit.
 */
package unnamed;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: on cancellation the future is cancelled. */
public final class CancelHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final Future<?> future;

    public CancelHandler(int kind, Future<?> future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (future != null) {
            // Passing false lets a task that is already running finish instead of interrupting its
            // thread. A null future makes the call a no-op.
            future.cancel(false);
        }
        return Unit.INSTANCE;
    }
}
