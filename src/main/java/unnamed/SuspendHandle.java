package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation that receives a coroutine's outcome. */
public interface SuspendHandle extends Continuation<Object> {
}
