/*
 * Handles the outcome of a telecom call-control request. On success it stores the granted
 * CallControl on the session and reports success. On failure it posts null to the call, audio and
 * hold states and reports the exception's code.
 */
package unnamed;

import android.os.OutcomeReceiver;
import android.telecom.CallControl;
import android.telecom.CallException;

public final class CallControlReceiver implements OutcomeReceiver<CallControl, CallException> {
    public final CallSession sessionToUpdate;
    public final CallResultCallback result;
    public final CallStates currentCallStates;

    public CallControlReceiver(CallSession s, CallResultCallback res, CallStates states) {
        this.sessionToUpdate = s;
        this.result = res;
        this.currentCallStates = states;
    }

    @Override
    public final void onResult(CallControl control) {
        // Stored before reporting, so a listener reacting to the success already finds the control
        // on the session.
        this.sessionToUpdate.callControl = control;
        result.report(new CallSuccess());
    }

    @Override
    public final void onError(CallException error) {
        currentCallStates.callState.postValue(null);
        currentCallStates.audioState.postValue(null);
        currentCallStates.holdState.postValue(null);
        result.report(new CallError(error.getCode()));
    }
}
