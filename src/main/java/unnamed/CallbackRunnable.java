/*
 * Meant to run once the future is done. It reads the result through FutureUtils.getDone and passes
 * it to the logger's onSuccess, and it sends every failure to onFailure instead of throwing out of
 * run.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/** Kind 0: hands a done future's outcome to a ResultLogger. */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final ListenableResult future;
    public final ResultLogger logger;

    public CallbackRunnable(int kind, ListenableResult future, ResultLogger logger) {
        this.kind = kind;
        this.future = future;
        this.logger = logger;
    }

    @Override
    public void run() {
        try {
            logger.onSuccess(FutureUtils.getDone(future));
        } catch (ExecutionException e) {
            // The ExecutionException is unwrapped so the logger sees the original failure. Only an
            // exception without a cause is passed on as itself.
            logger.onFailure(e.getCause() != null ? e.getCause() : e);
        } catch (RuntimeException | Error e) {
            // This also catches a RuntimeException thrown by onSuccess itself, which then reaches
            // onFailure as well.
            logger.onFailure(e);
        }
    }
}
