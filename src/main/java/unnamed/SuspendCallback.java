package unnamed;

import kotlin.coroutines.Continuation;

/** Continuation of a suspended send. */
public interface SuspendCallback extends Continuation<Object> {
}
