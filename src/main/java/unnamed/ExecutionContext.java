package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context as this tree names it; any real CoroutineContext fits through TaskContext.of. */
public interface ExecutionContext extends CoroutineContext {
}
