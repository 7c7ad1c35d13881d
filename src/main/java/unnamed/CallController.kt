package unnamed

import androidx.core.telecom.CallControlScope
import androidx.core.telecom.CallEndpointCompat

/** Call control with hold/activate; results are CallActionSuccess or CallActionError. */
interface CallController : CallControlScope {
    suspend fun hold(): Any
    suspend fun activate(): Any
    suspend fun changeEndpoint(endpoint: CallEndpointCompat): Any
}
