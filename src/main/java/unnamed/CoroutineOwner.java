/*
 * Callers pass their continuation; the return value is either the result or the marker for a
 * suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function written by hand. It is re-entered with a null argument by its own
 * continuation, whose sign bit of labelBits then marks a resume.
 */
public interface CoroutineOwner {
    Object resume(Object argument, Continuation<Object> continuation);
}
