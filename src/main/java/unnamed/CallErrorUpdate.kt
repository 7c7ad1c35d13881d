/*
 * The transform returns a copy of the call data with the action error's code set. Every other
 * field of the copy stays as it was.
 */
package unnamed

/** Stores a failed control action's error code on the call (kind 0 hold, 1 activate). */
class CallErrorUpdate(private val error: CallActionError, private val kind: Int) : (CallData) -> CallData {
    override fun invoke(call: CallData) = call.copy(errorCode = error.errorCode)
}
