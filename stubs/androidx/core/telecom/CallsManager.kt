// Stand-in for Jetpack core-telecom's CallsManager: only the members this app calls. Calls are
// tracked locally (no system Telecom); a call lasts until it is disconnected.
package androidx.core.telecom

import android.content.Context
import android.telecom.DisconnectCause
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

class CallsManager(context: Context) {
    var capabilities = 0
        private set

    /**
     * Only stores the flags, whereas core-telecom registers a phone account with the platform
     * Telecom service.
     */
    fun registerAppWithTelecom(capabilities: Int) {
        this.capabilities = capabilities
    }

    fun getAvailableStartingCallEndpoints(): Flow<List<CallEndpointCompat>> = flowOf(endpoints())

    suspend fun addCall(
        callAttributes: CallAttributesCompat,
        onAnswer: suspend (Int) -> Unit,
        onDisconnect: suspend (DisconnectCause) -> Unit,
        onSetActive: suspend () -> Unit,
        onSetInactive: suspend () -> Unit,
        block: suspend CallControlScope.() -> Unit
    ): Unit = coroutineScope {
        // onAnswer, onDisconnect, onSetActive and onSetInactive are never called, and setActive,
        // setInactive and answer always succeed; in core-telecom the platform drives these.
        val ended = CompletableDeferred<Unit>()
        val list = endpoints()
        val control = object : CallControlScope, CoroutineScope by this {
            override val availableEndpoints = MutableStateFlow(list)
            override suspend fun setActive() = CallControlResult.Success
            override suspend fun setInactive() = CallControlResult.Success
            override suspend fun answer(callType: Int) = CallControlResult.Success
            override suspend fun disconnect(disconnectCause: DisconnectCause): CallControlResult {
                ended.complete(Unit)
                return CallControlResult.Success
            }
            override suspend fun requestEndpointChange(endpoint: CallEndpointCompat) =
                if (list.any { it.identifier == endpoint.identifier }) CallControlResult.Success
                else CallControlResult.Error(3)
        }
        control.block()
        ended.await()
        coroutineContext.cancelChildren()
    }

    private fun endpoints() = listOf(
        CallEndpointCompat("Earpiece", CallEndpointCompat.TYPE_EARPIECE),
        CallEndpointCompat("Speaker", CallEndpointCompat.TYPE_SPEAKER)
    )

    companion object {
        const val CAPABILITY_SUPPORTS_VIDEO_CALLING = 2
        const val CAPABILITY_SUPPORTS_CALL_STREAMING = 4
    }
}
