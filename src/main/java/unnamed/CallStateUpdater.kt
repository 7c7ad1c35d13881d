/*
 * Updates one call in the repository through a copy function. Kind 1 sets the call on hold and not
 * active, and any other kind value acts like 0, setting it active and not on hold.
 */
package unnamed

/** Refreshes a call after a control action: kind 1 after hold, 0 after activate. */
class CallStateUpdater(
    private val callId: String,
    private val repository: BaseCallRepository,
    private val continuation: Any?,
    private val kind: Int
) {
    fun invoke() = repository.updateCall(callId) {
        if (kind == 1) it.copy(isOnHold = true, isActive = false) else it.copy(isActive = true, isOnHold = false)
    }
}
