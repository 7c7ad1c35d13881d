/*
 * For kind 15 the transform returns a copy with isActive true. Any other kind, such as 3, gets
 * back the very same instance.
 */
package unnamed

/** A call update by kind: 15 marks the call active (answered); other kinds keep it as is. */
class CallUpdateAction(@JvmField val kind: Int) : (CallData) -> CallData {
    override fun invoke(call: CallData): CallData = if (kind == 15) call.copy(isActive = true) else call
}
