/*
 * A Future<Object> with a listener hook that names the executor each listener runs on.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners once it is done. */
public interface ListenableResult extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
