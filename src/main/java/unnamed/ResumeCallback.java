package unnamed;

import kotlin.coroutines.Continuation;

/** Continuation handed to a block run by an AsyncRunner. */
public interface ResumeCallback extends Continuation<Object> {
}
