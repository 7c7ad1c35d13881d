package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation type of this code's suspend blocks. */
public interface Resumable extends Continuation<Object> {
}
