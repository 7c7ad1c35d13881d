/*
 * Plain FutureTask: the callable runs once on run, and get blocks until it finishes.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** The source future a TransformFuture is derived from. */
public final class SourceFuture<V> extends FutureTask<V> {
    public SourceFuture(Callable<V> callable) {
        super(callable);
    }
}
