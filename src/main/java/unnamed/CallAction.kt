/*
 * Three actions are nested in CallAction and four declared beside it; all seven are subclasses, so
 * a when over CallAction must handle each.
 */
package unnamed

import android.os.Bundle
import android.os.ParcelUuid
import android.telecom.DisconnectCause

/** Actions sent to a call's action loop. */
sealed class CallAction {
    object Answer : CallAction()
    class Disconnect(val cause: DisconnectCause) : CallAction()
    class SwitchEndpoint(val endpointId: ParcelUuid) : CallAction()
}

object HoldAction : CallAction()

object ActivateAction : CallAction()

class TransferAction(val endpointId: ParcelUuid) : CallAction()

class NotifyAction(val extras: Bundle?) : CallAction()
