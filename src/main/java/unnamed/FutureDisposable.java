/*
 * Disposable over a Future; dispose cancels with mayInterruptIfRunning false, so a task that is
 * already running still finishes.
 */
package unnamed;

import java.util.concurrent.Future;

/** Disposing cancels the future without interrupting a running task. */
public final class FutureDisposable implements Disposable {
    public final Future<?> future;

    public FutureDisposable(Future<?> future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        future.cancel(false);
    }

    @Override
    public String toString() {
        return "DisposableFutureHandle[" + future + ']';
    }
}
