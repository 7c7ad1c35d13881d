package io.getstream.rn.callingx

import android.content.Context
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import unnamed.CallRegistry
import unnamed.CallingxSettings

/** The "Callingx" module: settings and registered calls; call control is not available here. */
class CallingxModule(reactContext: ReactApplicationContext) : NativeCallingxSpec(reactContext) {
  private fun prefs() =
      reactApplicationContext.getSharedPreferences("io.getstream.rn.callingx.settings", Context.MODE_PRIVATE)

  private fun unsupported(method: String, promise: Promise) =
      promise.reject("E_CALLINGX_UNSUPPORTED", "$method is not supported")

  override fun getInitialEvents(): WritableArray = Arguments.createArray()
  override fun getInitialVoipEvents(): WritableArray = Arguments.createArray()
  override fun log(lvl: String, msg: String) {
    Log.println(if (lvl == "error") Log.ERROR else Log.DEBUG, "[Callingx] JS", msg)
  }
  override fun canPostNotifications(): Boolean = false
  override fun isTelecomBacked(): Boolean = false
  override fun getRegisteredCallIds(): WritableArray {
    val ids = Arguments.createArray()
    synchronized(CallRegistry.pendingCalls) { CallRegistry.pendingCalls.keys.forEach { ids.pushString(it) } }
    return ids
  }
  override fun hasRegisteredCall(): Boolean = CallRegistry.pendingCalls.isNotEmpty()
  override fun isCallTracked(callUUID: String): Boolean = CallRegistry.pendingCalls.containsKey(callUUID)
  override fun setupiOS(options: ReadableMap) {}
  override fun setupAndroid(options: ReadableMap) {}
  override fun setShouldRejectCallWhenBusy(value: Boolean) {
    prefs().edit().putBoolean("reject_call_when_busy", value).apply()
  }
  override fun stopService(promise: Promise) = unsupported("stopService", promise)
  override fun updateDisplay(callUUID: String, displayName: String, imageURL: String, options: ReadableMap, promise: Promise) =
      unsupported("updateDisplay", promise)
  override fun registerVoipToken() {}
  override fun displayIncomingCall(callUUID: String, displayName: String, imageURL: String, hasVideo: Boolean, options: ReadableMap, promise: Promise) =
      unsupported("displayIncomingCall", promise)
  override fun startCall(callUUID: String, displayName: String, phoneNumber: String, hasVideo: Boolean, options: ReadableMap, promise: Promise) =
      unsupported("startCall", promise)
  override fun endCall(callUUID: String, promise: Promise) = unsupported("endCall", promise)
  override fun endCallWithReason(callUUID: String, reason: Double, promise: Promise) = unsupported("endCallWithReason", promise)
  override fun setOnHoldCall(callUUID: String, onHold: Boolean, promise: Promise) = unsupported("setOnHoldCall", promise)
  override fun setMutedCall(callUUID: String, muted: Boolean, promise: Promise) = unsupported("setMutedCall", promise)
  override fun setCurrentCallActive(callUUID: String, promise: Promise) = unsupported("setCurrentCallActive", promise)
  override fun answerIncomingCall(callUUID: String, promise: Promise) = unsupported("answerIncomingCall", promise)
  override fun fulfillAnswerCallAction(callUUID: String, success: Boolean) {}
  override fun fulfillEndCallAction(callUUID: String, success: Boolean) {}
  override fun startBackgroundTask(taskName: String, timeout: Double, promise: Promise) = unsupported("startBackgroundTask", promise)
  override fun stopBackgroundTask(taskName: String, promise: Promise) = unsupported("stopBackgroundTask", promise)
  override fun requestAudioEndpointChange(callUUID: String, endpoint: String, promise: Promise) =
      unsupported("requestAudioEndpointChange", promise)
  override fun setDefaultAudioDeviceEndpointType(endpoint: String) {
    CallingxSettings.defaultEndpointType = endpoint
    prefs().edit().putString("default_device_endpoint_type", endpoint).apply()
  }
  override fun getAvailableAudioEndpoints(callUUID: String, promise: Promise) = unsupported("getAvailableAudioEndpoints", promise)
}
