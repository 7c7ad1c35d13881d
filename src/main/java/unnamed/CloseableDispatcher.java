/*
 * Base coroutine dispatcher that turns each coroutine context into a TaskContext and forwards it
 * to the subclass's dispatch. Subclasses supply close to release their resources.
 */
package unnamed;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A real coroutine dispatcher that can be closed; subclasses dispatch on a TaskContext. */
public abstract class CloseableDispatcher extends CoroutineDispatcher implements Closeable {

    public abstract void dispatch(TaskContext context, Runnable runnable);

    @Override
    public abstract void close();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        dispatch(TaskContext.of(context), runnable);
    }
}
