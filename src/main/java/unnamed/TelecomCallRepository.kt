/*
 * Bridges app calls onto Android's Jetpack Telecom layer. registerCall records a CallData in the
 * shared callMap, hands its attributes to CallsManager.addCall, and inside the call scope runs
 * doLaunch, which drains the call's action channel into CallControlScope requests. Telecom's
 * answer, disconnect and active-state callbacks return through the handler factories, which update
 * callMap or report the end to the CallService. setup must run first so callsFlow changes reach
 * the service. release disconnects calls and cancels the scope, after which registrations are
 * ignored.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.telecom.DisconnectCause
import android.util.Log
import androidx.core.telecom.CallAttributesCompat
import androidx.core.telecom.CallControlResult
import androidx.core.telecom.CallControlScope
import androidx.core.telecom.CallEndpointCompat
import androidx.core.telecom.CallsManager
import io.getstream.rn.callingx.CallService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "[Callingx] TelecomCallRepository"

class TelecomCallRepository(context: Context) : BaseCallRepository(context) {

    /**
     * Registered once per repository, with video calling and call streaming capabilities, before
     * any addCall.
     */
    private val telecomHelper = CallsManager(context.applicationContext).apply {
        registerAppWithTelecom(
            CallsManager.CAPABILITY_SUPPORTS_VIDEO_CALLING or CallsManager.CAPABILITY_SUPPORTS_CALL_STREAMING
        )
    }

    /**
     * Collector started by setup that forwards callsFlow changes; replaced on each setup and
     * cleared by release.
     */
    private var job: Job? = null

    /**
     * Answer state per registered call id, shared with that call's handlers and removed when
     * registerCall finishes.
     */
    private val calls = ConcurrentHashMap<String, CallAnswerState>()

    /**
     * Set once by release; volatile so a registerCall on another thread sees the write.
     */
    @Volatile
    private var released = false

    override fun getTag() = TAG

    override fun setup(service: CallService) {
        callService = service
        // Cancelling the old collector keeps two collectors from reporting the same change twice.
        job?.cancel()
        // previousCalls lives in the closure, so the first emission is compared against an empty
        // map and each later one against the one before it.
        var previousCalls: Map<String, CallData> = emptyMap()
        job = callsFlow.onEach { current ->
            callService?.onCallsChanged(previousCalls, current)
            previousCalls = current
        }.launchIn(scope)
    }

    override suspend fun registerCall(
        callId: String,
        displayName: String,
        address: Uri,
        isIncoming: Boolean,
        isVideo: Boolean,
        extras: Bundle?
    ) {
        if (released) {
            Log.w(TAG, "[repository] registerCall: Repository already released, ignoring registration for $callId")
            return
        }
        // Set by getPreferredEndpoint only when it returns an endpoint; each exit path below
        // cancels it.
        var endpointJob: Job? = null
        val preferredEndpoint = getPreferredEndpoint { endpointJob = it }
        lateinit var attributes: CallAttributesCompat
        lateinit var actions: Channel<CallAction>
        lateinit var answerState: CallAnswerState
        mutex.withLock {
            // The duplicate check and the insert share the mutex, so two concurrent registrations
            // of one id cannot both pass.
            if (callMap.value.containsKey(callId)) {
                Log.w(TAG, "[repository] registerCall: Call $callId already registered, ignoring duplicate")
                endpointJob?.cancel()
                return
            }
            attributes = CallAttributesCompat(
                displayName,
                address,
                if (isIncoming) CallAttributesCompat.DIRECTION_INCOMING else CallAttributesCompat.DIRECTION_OUTGOING,
                if (isVideo) CallAttributesCompat.CALL_TYPE_VIDEO_CALL else CallAttributesCompat.CALL_TYPE_AUDIO_CALL,
                preferredStartingCallEndpoint = preferredEndpoint
            )
            actions = Channel()
            answerState = CallAnswerState()
            calls[callId] = answerState
            val call = CallData(callId, attributes, extras, false, false, false, true, null, null, emptyList(), actions)
            callMap.update { it + (callId to call) }
        }
        try {
            telecomHelper.addCall(
                attributes,
                onAnswerHandler(callId, answerState),
                onDisconnectHandler(callId, answerState),
                onSetActiveHandler(callId),
                onSetInactiveHandler(callId)
            ) {
                // Once Telecom has the call, the pre-call endpoint collection is no longer needed.
                endpointJob?.cancel()
                // Keeps the call's availableEndpoints current; doSwitchEndpoint picks from this
                // list.
                launch {
                    availableEndpoints.collect { endpoints ->
                        updateCall(callId) { it.copy(availableEndpoints = endpoints) }
                    }
                }
                // The action channel is a rendezvous channel, so a suspended send waits until
                // doLaunch receives it.
                launch { doLaunch(this@addCall, callId, answerState, actions.receiveAsFlow()) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "[repository] registerCall: Error registering call $callId", e)
            throw e
        } finally {
            // Runs whenever addCall returns or throws, so the call leaves both callMap and calls
            // on every exit.
            endpointJob?.cancel()
            removeCall(callId)
            calls.remove(callId)
        }
    }

    override fun release() {
        if (released) return
        released = true
        // Because the channel is rendezvous, trySend only delivers the disconnect if that call's
        // doLaunch is waiting for its next action at this moment.
        callMap.value.forEach { (_, call) ->
            call.actions.trySend(CallAction.Disconnect(DisconnectCause(DisconnectCause.LOCAL)))
        }
        callMap.value = emptyMap()
        calls.clear()
        job?.cancel()
        job = null
        callService = null
        // Ends the setup collector and any endpoint collection launched in scope.
        scope.cancel()
    }

    override fun setActive(callId: String, displayName: String, address: Uri, isVideo: Boolean, extras: Bundle?) {
        // Marks the call active and replaces its extras; the other CallData fields stay as
        // registered.
        updateCall(callId) { it.copy(isActive = true, extras = extras) }
    }

    private fun onAnswerHandler(callId: String, answerState: CallAnswerState): suspend (Int) -> Unit = { callType ->
        SuspendTaskHandler(callId, answerState, this, null, 6).invoke(callType, null)
    }

    /**
     * The end source is APP only when doDisconnect set disconnectRequested first; an end started
     * by the system reports SYSTEM.
     */
    private fun onDisconnectHandler(
        callId: String,
        answerState: CallAnswerState
    ): suspend (DisconnectCause) -> Unit = { cause ->
        removeCall(callId)
        callService?.onCallEnded(
            callId,
            cause,
            if (answerState.disconnectRequested.get()) CallEndSource.APP else CallEndSource.SYSTEM
        )
    }

    private fun onSetActiveHandler(callId: String): suspend () -> Unit = {
        updateCall(callId) { it.copy(isActive = true) }
    }

    private fun onSetInactiveHandler(callId: String): suspend () -> Unit = {
        updateCall(callId) { it.copy(isActive = false) }
    }

    internal suspend fun doAnswer(controller: CallControlScope, callId: String, answerState: CallAnswerState) {
        // answerRequested is set before asking Telecom and cleared again if the answer fails.
        answerState.answerRequested.set(true)
        // Falls back to a video call type when the call is no longer in callMap.
        val callType = callMap.value[callId]?.attributes?.callType ?: CallAttributesCompat.CALL_TYPE_VIDEO_CALL
        when (val result = controller.answer(callType)) {
            is CallControlResult.Success -> onAnswerHandler(callId, answerState)(callType)
            is CallControlResult.Error -> {
                Log.e(TAG, "[repository] doAnswer[$callId]: Answer failed with error code: ${result.errorCode}")
                answerState.answerRequested.set(false)
                // Ends the call as BUSY only if it is still registered, so a call already removed
                // is not reported twice.
                if (callMap.value[callId] != null) {
                    removeCall(callId)
                    callService?.onCallEnded(callId, DisconnectCause(DisconnectCause.BUSY), CallEndSource.APP)
                }
            }
        }
    }

    internal suspend fun doDisconnect(
        controller: CallControlScope,
        callId: String,
        answerState: CallAnswerState,
        action: CallAction.Disconnect
    ) {
        // Set before disconnecting so onDisconnectHandler attributes the end to the app.
        answerState.disconnectRequested.set(true)
        controller.disconnect(action.cause)
        onDisconnectHandler(callId, answerState)(action.cause)
    }

    internal suspend fun doSwitchEndpoint(
        controller: CallControlScope,
        callId: String,
        action: CallAction.SwitchEndpoint
    ) {
        val callData = callMap.value[callId]
        if (callData == null) {
            Log.w(TAG, "[repository] doSwitchEndpoint[$callId]: Call not found, ignoring")
            return
        }

        val availableEndpoints = callData.availableEndpoints
        // Matches against the list kept current by the collector in registerCall; an unknown id is
        // logged and no change is requested.
        val matchingEndpoint = availableEndpoints.firstOrNull { it.identifier == action.endpointId }
        if (matchingEndpoint == null) {
            Log.w(TAG, "[repository] doSwitchEndpoint[$callId]: Endpoint not found in available endpoints")
        } else {
            controller.requestEndpointChange(matchingEndpoint)
        }
    }

    private suspend fun doLaunch(
        controller: CallControlScope,
        callId: String,
        answerState: CallAnswerState,
        actions: Flow<CallAction>
    ) {
        // Actions are handled one at a time in arrival order; the next is not received until the
        // current handler returns.
        actions.collect { action ->
            when (action) {
                is CallAction.Answer -> doAnswer(controller, callId, answerState)
                is CallAction.Disconnect -> doDisconnect(controller, callId, answerState, action)
                is CallAction.SwitchEndpoint -> doSwitchEndpoint(controller, callId, action)
                else -> TelecomCallActionHandler(callId, this, object : CallController, CallControlScope by controller {}, answerState)
                    .processCallAction(action)
            }
        }
    }

    /**
     * Resolves the configured default endpoint among the available starting endpoints.
     * Returns null when nothing is configured, when a wired headset or Bluetooth device is present,
     * or when no endpoint of the configured type shows up within the timeout.
     */
    private suspend fun getPreferredEndpoint(onJobStarted: (Job) -> Unit): CallEndpointCompat? {
        // The setting comes from CallingxSettings first, then shared preferences; with neither, no
        // endpoint is preferred.
        val endpointType = CallingxSettings.defaultEndpointType
            ?: context.getSharedPreferences("io.getstream.rn.callingx.settings", Context.MODE_PRIVATE)
                .getString("default_device_endpoint_type", null)
            ?: return null
        // Any value other than "earpiece" or "speaker" also yields null.
        val preferredType = when (endpointType) {
            "earpiece" -> CallEndpointCompat.TYPE_EARPIECE
            "speaker" -> CallEndpointCompat.TYPE_SPEAKER
            else -> return null
        }
        val availableEndpoints = MutableStateFlow<List<CallEndpointCompat>>(emptyList())
        // Collects on the main dispatcher into a state flow so the wait below can read the latest
        // list.
        val endpointJob = scope.launch(Dispatchers.Main) {
            telecomHelper.getAvailableStartingCallEndpoints().collect { availableEndpoints.value = it }
        }
        // Waits up to 1500 ms for a non-empty list; on timeout the list is empty and the result is
        // null.
        val endpoints = withTimeoutOrNull(1500L) {
            availableEndpoints.first { it.isNotEmpty() }
        } ?: emptyList()
        // Example: with [EARPIECE, SPEAKER] and "speaker" the speaker endpoint is chosen; with
        // [EARPIECE, BLUETOOTH] the result is null whatever the setting.
        val preferred = if (endpoints.any {
                it.type == CallEndpointCompat.TYPE_WIRED_HEADSET || it.type == CallEndpointCompat.TYPE_BLUETOOTH
            }
        ) {
            null
        } else {
            endpoints.firstOrNull { it.type == preferredType }
        }
        // With nothing chosen the job is cancelled here; otherwise it passes to the caller through
        // onJobStarted and keeps collecting until registerCall cancels it.
        if (preferred == null) {
            endpointJob.cancel()
            return null
        }
        onJobStarted(endpointJob)
        return preferred
    }
}
