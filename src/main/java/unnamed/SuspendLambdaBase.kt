/*
 * Kotlin base that turns a resumed Result into the raw form invokeSuspend expects and forwards the
 * body's outcome to the completion. Without a completion, the context is the empty one and the
 * outcome is dropped.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of compiled suspend lambdas (Kotlin, for Continuation's Result-typed resumeWith):
 * resumeWith runs invokeSuspend with the raw result and, unless it suspended again, hands the
 * outcome to the completion.
 */
abstract class SuspendLambdaBase(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<Any?>?,
) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val error = result.exceptionOrNull()
        // A failure reaches the body wrapped by ResultChecks.failure, and a success arrives as its
        // plain value.
        val raw = if (error != null) ResultChecks.failure(error) else result.getOrNull()
        val outcome = try {
            val value = invokeSuspend(raw)
            // A suspended body resumes itself later, so the completion must not be resumed now.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            // Anything the body throws becomes a failed Result for the completion instead of
            // escaping resumeWith.
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}
