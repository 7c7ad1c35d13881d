/*
 * invoke returns a copy; a null extras in the action keeps the call's current extras.
 */
package unnamed

/** Applies a NotifyAction to the call: its extras replace the call's extras. */
class CallActionUpdate(private val action: NotifyAction, private val kind: Int) : (CallData) -> CallData {
    override fun invoke(call: CallData) = call.copy(extras = action.extras ?: call.extras)
}
