package unnamed;

import kotlin.coroutines.Continuation;

/** The completion continuation of a suspend call. */
public interface ContinuationHandle extends Continuation<Object> {
}
