package io.getstream.rn.callingx

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.telecom.DisconnectCause
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import kotlinx.coroutines.launch
import unnamed.ActionDispatcher
import unnamed.ActivateAction
import unnamed.AudioEndpointCache
import unnamed.CallAction
import unnamed.CallData
import unnamed.CallRegistry
import unnamed.CallingxSettings
import unnamed.ForegroundState
import unnamed.HoldAction
import unnamed.ReceiverUtils

/**
 * The "Callingx" module: call control goes to the running CallService's telecom repository; the
 * service's call broadcasts come back as events, queued until JS asks for the initial events.
 * The React host's lifecycle sets [ForegroundState.foreground].
 */
class CallingxModule(reactContext: ReactApplicationContext) : NativeCallingxSpec(reactContext), LifecycleEventListener {
  private val tasks = HashMap<String, PowerManager.WakeLock>()

  private fun prefs() =
      reactApplicationContext.getSharedPreferences("io.getstream.rn.callingx.settings", Context.MODE_PRIVATE)

  private fun repository() = CallService.running?.repository

  private fun call(id: String, promise: Promise): CallData? =
      repository()?.callMap?.value?.get(id).also { if (it == null) promise.reject("E_CALL_NOT_FOUND", "No registered call $id") }

  private fun send(id: String, action: CallAction, promise: Promise) {
    val call = call(id, promise) ?: return
    repository()?.scope?.launch { call.actions.send(action) }
    promise.resolve(null)
  }

  private fun start(action: String, id: String, name: String, video: Boolean, uri: Uri?, promise: Promise) {
    val ctx = reactApplicationContext
    val intent = Intent(ctx, CallService::class.java).setAction(action).putExtra("extra_call_id", id)
        .putExtra("extra_name", name).putExtra("extra_is_video", video).putExtra("extra_uri", uri)
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ctx.startForegroundService(intent) else ctx.startService(intent)
      promise.resolve(null)
    } catch (e: Exception) {
      promise.reject("E_START_SERVICE", e.message)
    }
  }

  private fun ids(): Set<String> =
      synchronized(CallRegistry.pendingCalls) { CallRegistry.pendingCalls.keys.toSet() } +
          (repository()?.callMap?.value?.keys ?: emptySet())

  override fun initialize() {
    listen(reactApplicationContext)
    reactApplicationContext.addLifecycleEventListener(this)
  }
  override fun invalidate() {
    reactApplicationContext.removeLifecycleEventListener(this)
    synchronized(Companion) { if (listener === this) listener = null }
  }

  override fun getInitialEvents(): WritableArray = synchronized(Companion) {
    listener = this
    Arguments.createArray().also { a -> queued.forEach(a::pushMap); queued.clear() }
  }
  override fun getInitialVoipEvents(): WritableArray = Arguments.createArray()
  override fun log(lvl: String, msg: String) {
    Log.println(if (lvl == "error") Log.ERROR else Log.DEBUG, "[Callingx] JS", msg)
  }
  override fun canPostNotifications(): Boolean =
      reactApplicationContext.getSystemService(NotificationManager::class.java)!!.areNotificationsEnabled()
  override fun isTelecomBacked(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
  override fun getRegisteredCallIds(): WritableArray = Arguments.createArray().also { a -> ids().forEach(a::pushString) }
  override fun hasRegisteredCall(): Boolean = ids().isNotEmpty()
  override fun isCallTracked(callUUID: String): Boolean = callUUID in ids()
  override fun setupiOS(options: ReadableMap) {}
  override fun setupAndroid(options: ReadableMap) {
    if (options.hasKey("skipIncomingPushInForeground")) {
      prefs().edit().putBoolean("skip_incoming_push_in_foreground", options.getBoolean("skipIncomingPushInForeground")).apply()
    }
  }
  override fun setShouldRejectCallWhenBusy(value: Boolean) {
    prefs().edit().putBoolean("reject_call_when_busy", value).apply()
  }
  override fun stopService(promise: Promise) {
    reactApplicationContext.stopService(Intent(reactApplicationContext, CallService::class.java))
    promise.resolve(null)
  }
  override fun updateDisplay(callUUID: String, displayName: String, imageURL: String, options: ReadableMap, promise: Promise) {
    call(callUUID, promise) ?: return
    CallService.running?.showNotification(displayName)
    promise.resolve(null)
  }
  override fun registerVoipToken() {}
  override fun displayIncomingCall(callUUID: String, displayName: String, imageURL: String, hasVideo: Boolean, options: ReadableMap, promise: Promise) =
      start("incoming_call", callUUID, displayName, hasVideo, null, promise)
  override fun startCall(callUUID: String, displayName: String, phoneNumber: String, hasVideo: Boolean, options: ReadableMap, promise: Promise) =
      start("outgoing_call", callUUID, displayName, hasVideo, Uri.fromParts("tel", phoneNumber, null), promise)
  override fun endCall(callUUID: String, promise: Promise) = endCallWithReason(callUUID, DisconnectCause.LOCAL.toDouble(), promise)
  /** reason is taken as an android.telecom.DisconnectCause code. */
  override fun endCallWithReason(callUUID: String, reason: Double, promise: Promise) =
      send(callUUID, CallAction.Disconnect(DisconnectCause(reason.toInt())), promise)
  override fun setOnHoldCall(callUUID: String, onHold: Boolean, promise: Promise) =
      send(callUUID, if (onHold) HoldAction else ActivateAction, promise)
  override fun setMutedCall(callUUID: String, muted: Boolean, promise: Promise) {
    call(callUUID, promise) ?: return
    reactApplicationContext.getSystemService(AudioManager::class.java)!!.isMicrophoneMute = muted
    repository()?.updateCall(callUUID) { it.copy(isMuted = muted) }
    promise.resolve(null)
  }
  override fun setCurrentCallActive(callUUID: String, promise: Promise) = send(callUUID, ActivateAction, promise)
  override fun answerIncomingCall(callUUID: String, promise: Promise) = send(callUUID, CallAction.Answer, promise)
  override fun fulfillAnswerCallAction(callUUID: String, success: Boolean) {}
  override fun fulfillEndCallAction(callUUID: String, success: Boolean) {}
  /** Holds a partial wake lock tagged [taskName] for at most [timeout] ms; a second start re-arms the same lock. */
  override fun startBackgroundTask(taskName: String, timeout: Double, promise: Promise) {
    synchronized(tasks) {
      tasks.getOrPut(taskName) {
        reactApplicationContext.getSystemService(PowerManager::class.java)!!
            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, taskName).apply { setReferenceCounted(false) }
      }.acquire(timeout.toLong())
    }
    promise.resolve(null)
  }
  override fun stopBackgroundTask(taskName: String, promise: Promise) {
    synchronized(tasks) { tasks.remove(taskName) }?.release()
    promise.resolve(null)
  }
  override fun requestAudioEndpointChange(callUUID: String, endpoint: String, promise: Promise) {
    val call = call(callUUID, promise) ?: return
    val match = call.availableEndpoints.firstOrNull { it.identifier.toString() == endpoint || it.name.toString() == endpoint }
        ?: return promise.reject("E_ENDPOINT_NOT_FOUND", "No audio endpoint $endpoint")
    send(callUUID, CallAction.SwitchEndpoint(match.identifier), promise)
  }
  override fun setDefaultAudioDeviceEndpointType(endpoint: String) {
    CallingxSettings.defaultEndpointType = endpoint
    prefs().edit().putString("default_device_endpoint_type", endpoint).apply()
  }
  override fun onHostResume() {
    ForegroundState.foreground = true
  }
  override fun onHostPause() {
    ForegroundState.foreground = false
  }
  override fun onHostDestroy() = onHostPause()
  override fun getAvailableAudioEndpoints(callUUID: String, promise: Promise) {
    val call = call(callUUID, promise) ?: return
    promise.resolve(Arguments.createArray().also { a ->
      call.availableEndpoints.forEach {
        a.pushMap(Arguments.createMap().apply {
          putString("id", it.identifier.toString()); putString("name", it.name.toString()); putInt("type", it.type)
        })
      }
    })
  }

  companion object {
    private val ACTIONS = listOf("MUTED", "AUDIO_ENDPOINTS_CHANGED", "ANSWERED").map { "io.getstream.CALL_$it" }
    private val queued = ArrayList<WritableMap>()
    private var listener: CallingxModule? = null
    private var registeredOn: Context? = null
    private val receiver = object : BroadcastReceiver() {
      override fun onReceive(c: Context, intent: Intent) {
        val map = Arguments.createMap()
        map.putString("eventName", intent.action)
        intent.extras?.let { b -> b.keySet().forEach { ActionDispatcher(1, map).invoke(it, b.get(it)) } }
        if (intent.action == ACTIONS[1]) map.putString("endpoints", AudioEndpointCache.ENTRIES[intent.getStringExtra("call_id")])
        synchronized(Companion) { listener.let { if (it != null) it.emitOnNewEvent(map) else queued.add(map) } }
      }
    }

    /** Registers the receiver of the service's call broadcasts, once per application context. */
    @JvmStatic
    @Synchronized
    fun listen(context: Context) {
      val app = context.applicationContext
      if (app === registeredOn) return
      registeredOn = app
      ReceiverUtils.registerReceiver(app, receiver, IntentFilter().apply { ACTIONS.forEach(::addAction) }, Context.RECEIVER_NOT_EXPORTED)
    }
  }
}
