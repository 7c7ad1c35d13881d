package unnamed;

import kotlin.coroutines.Continuation;

/** The completion a suspend call resumes when it has its result. */
public interface CompletionContinuation extends Continuation<Object> {
}
