// Stand-in for Jetpack core-telecom's CallControlScope: only the members this app calls.
package androidx.core.telecom

import android.telecom.DisconnectCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Lacks the currentCallEndpoint and isMuted flows that core-telecom's scope provides.
 */
interface CallControlScope : CoroutineScope {
    val availableEndpoints: Flow<List<CallEndpointCompat>>
    suspend fun setActive(): CallControlResult
    suspend fun setInactive(): CallControlResult
    suspend fun answer(callType: Int): CallControlResult
    suspend fun disconnect(disconnectCause: DisconnectCause): CallControlResult
    suspend fun requestEndpointChange(endpoint: CallEndpointCompat): CallControlResult
}
