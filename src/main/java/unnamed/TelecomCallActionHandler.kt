/*
 * Routes each call action for one call id to the telecom repository or the call controller.
 * Answer, disconnect and endpoint switch go straight to repository helpers, while transfer looks
 * up the requested endpoint in the call's stored record. Hold and activate run on the controller
 * and report success or failure back through the repository, and notification actions are
 * forwarded as updates. Every branch uses the same callId, so a handler works on a single call.
 */
package unnamed

import android.os.ParcelUuid
import android.util.Log
import java.util.Objects

class TelecomCallActionHandler(
    @JvmField val callId: String,
    @JvmField val repository: TelecomCallRepository,
    @JvmField val controller: CallController,
    @JvmField val answerState: CallAnswerState,
) : ActionCallback<CallAction> {
    /**
     * Collector entry point; every emitted action goes through processCallAction.
     */
    override suspend fun emit(action: CallAction) = processCallAction(action)

    suspend fun processCallAction(action: CallAction) {
        action::class.simpleName
        when (action) {
            is CallAction.Answer -> {
                repository.doAnswer(controller, callId, answerState)
            }

            is CallAction.Disconnect -> {
                repository.doDisconnect(controller, callId, answerState, action)
            }

            is CallAction.SwitchEndpoint -> {
                repository.doSwitchEndpoint(controller, callId, action)
            }

            is TransferAction -> {
                val targetId: ParcelUuid = action.endpointId
                Objects.toString(targetId)
                // Reads the current snapshot of the repository's call map. If the call is missing,
                // it has no endpoint list, or no endpoint has the requested identifier, the
                // transfer is only logged.
                val record = repository.callMap.value[callId]
                val targetEndpoint =
                    record?.availableEndpoints?.find { it.identifier == targetId }
                if (targetEndpoint == null) {
                    Log.w(
                        "[Callingx] TelecomCallRepository",
                        "[repository] processCallActions[$callId]: Endpoint not found for transfer, ignoring"
                    )
                } else {
                    controller.changeEndpoint(targetEndpoint)
                }
            }

            HoldAction -> {
                // The state update runs only when the controller reports success. A failure
                // instead logs the error code and sends the result to the repository as an error
                // update.
                val result = controller.hold()
                when (result) {
                    is CallActionSuccess -> CallStateUpdater(callId, repository, null, 1).invoke()
                    is CallActionError -> {
                        Log.e(
                            "[Callingx] TelecomCallRepository",
                            "[repository] processCallActions[$callId]: Hold action failed with error code: ${result.errorCode}"
                        )
                        repository.onCallUpdate(callId, CallErrorUpdate(result, 0))
                    }
                }
            }

            ActivateAction -> {
                // Mirrors hold, but with the update codes reversed: success builds the state
                // updater with 0, and failure wraps the error with 1.
                val result = controller.activate()
                when (result) {
                    is CallActionSuccess -> CallStateUpdater(callId, repository, null, 0).invoke()
                    is CallActionError -> {
                        Log.e(
                            "[Callingx] TelecomCallRepository",
                            "[repository] processCallActions[$callId]: Activate action failed with error code: ${result.errorCode}"
                        )
                        repository.onCallUpdate(callId, CallErrorUpdate(result, 1))
                    }
                }
            }

            is NotifyAction -> {
                // Forwarded to the repository wrapped with code 1, without touching the
                // controller.
                repository.onCallUpdate(callId, CallActionUpdate(action, 1))
            }
        }
    }
}
