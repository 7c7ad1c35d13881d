/*
 * hold maps to setInactive, activate to setActive, and changeEndpoint to requestEndpointChange,
 * each passed through actionResult.
 */
package unnamed

import androidx.core.telecom.CallControlResult
import androidx.core.telecom.CallControlScope
import androidx.core.telecom.CallEndpointCompat

/** Call control with hold/activate; results are CallActionSuccess or CallActionError. */
interface CallController : CallControlScope {
    suspend fun hold(): Any = actionResult(setInactive())
    suspend fun activate(): Any = actionResult(setActive())
    suspend fun changeEndpoint(endpoint: CallEndpointCompat): Any = actionResult(requestEndpointChange(endpoint))
}

/**
 * Only CallControlResult.Error becomes CallActionError; any other result is treated as success.
 */
private fun actionResult(result: CallControlResult): Any =
    if (result is CallControlResult.Error) CallActionError(result.errorCode) else CallActionSuccess
