/*
 * Subclasses provide the call lifecycle (setup, registerCall, setActive, release) while this base
 * keeps the calls in a StateFlow map that every change replaces whole. removeCall, updateCall and
 * update all go through MutableStateFlow.update, which swaps in a new map atomically.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import io.getstream.rn.callingx.CallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

/** Shared call state of a repository: the map of calls by id, observed by CallService. */
abstract class BaseCallRepository(@JvmField val context: Context) {
    @JvmField
    var service: CallService? = null

    // Same field as [service], under the name the Kotlin side uses.
    var callService: CallService?
        get() = service
        set(value) {
            service = value
        }

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    val mutex = Mutex()

    @JvmField
    val callMap = MutableStateFlow<Map<String, CallData>>(emptyMap())

    /**
     * Read-only view of callMap for observers.
     */
    @JvmField
    val callsFlow: StateFlow<Map<String, CallData>> = callMap.asStateFlow()

    abstract fun getTag(): String
    abstract fun setup(service: CallService)
    abstract suspend fun registerCall(
        callId: String, displayName: String, address: Uri, isIncoming: Boolean, isVideo: Boolean, extras: Bundle?
    )
    abstract fun release()
    abstract fun setActive(callId: String, displayName: String, address: Uri, isVideo: Boolean, extras: Bundle?)

    /**
     * An unknown callId leaves the map equal, so observers see no change.
     */
    fun removeCall(callId: String) = callMap.update { it - callId }

    /**
     * update can retry under contention, so transform may run more than once and should have no
     * side effects; an unknown callId returns the same map untouched.
     */
    fun updateCall(callId: String, transform: (CallData) -> CallData) =
        callMap.update { calls -> calls[callId]?.let { calls + (callId to transform(it)) } ?: calls }

    fun onCallUpdate(callId: String, update: (CallData) -> CallData) = updateCall(callId, update)

    /** Applies an update given as a function object (CallData -> CallData); anything else is ignored. */
    @Suppress("UNCHECKED_CAST")
    fun update(callId: String, action: Any?) {
        (action as? Function1<CallData, CallData>)?.let { updateCall(callId, it) }
    }
}
