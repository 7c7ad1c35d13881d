package unnamed

import android.os.Bundle
import androidx.core.telecom.CallAttributesCompat
import androidx.core.telecom.CallEndpointCompat
import kotlinx.coroutines.channels.Channel

/** One registered call; `actions` feeds the call's action loop. */
data class CallData(
    val callId: String,
    val attributes: CallAttributesCompat,
    val extras: Bundle?,
    val isActive: Boolean,
    val isOnHold: Boolean,
    val isMuted: Boolean,
    val isNew: Boolean,
    val errorCode: Int?,
    val currentEndpoint: CallEndpointCompat?,
    val availableEndpoints: List<CallEndpointCompat>,
    val actions: Channel<CallAction>
)
