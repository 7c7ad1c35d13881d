/*
 * Turns Firebase push messages into native incoming-call starts and forwards other messaging
 * callbacks to React Native. onMessageReceived filters for Stream Video ring pushes and posts the
 * whole payload on EventBus. It then runs foreground, availability and busy checks before
 * registering the call in CallRegistry and starting CallService with its id, URI, caller name and
 * video flag. Every other callback wraps its arguments in a map and emits a PendingEvent through
 * the shared EventEmitterHolder instance. Settings are read from a private SharedPreferences file
 * on each push.
 */
package io.getstream.rn.callingx

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.SendException
import unnamed.CallRegistry
import unnamed.Event
import unnamed.EventBus
import unnamed.EventEmitterHolder
import unnamed.ForegroundState
import unnamed.MapTask
import unnamed.PackageCache
import unnamed.PendingEvent

/**
 * Firebase Messaging service that forwards messaging events to React Native and starts
 * [CallService] for incoming Stream Video ring pushes.
 */
class StreamMessagingService : FirebaseMessagingService() {
  override fun onMessageReceived(message: RemoteMessage) {
    val context = applicationContext
    val data = message.data

    // Any message without both sender "stream.video" and type "call.ring" is ignored, and no event
    // is posted for it.
    if (data["sender"] != "stream.video" || data["type"] != "call.ring") {
      return
    }

    // Validate required call_cid field
    val callCid = data["call_cid"]
    if (callCid.isNullOrEmpty()) {
      return
    }

    val extras = Bundle()

    for (entry in data.entries) {
      extras.putString(entry.key, entry.value)
    }

    // The ring event is posted before the preference, availability and busy checks, so listeners
    // still receive it when no call service is started below.
    EventBus.post(Event("io.getstream.CALL_RING_PUSH", extras))

    // Process and validate the extracted fields
    val callerDisplayName = data["created_by_display_name"] ?: ""
    val remoteCallDisplayName = data["call_display_name"] ?: ""
    // The call's own display name wins over the creator's name. When both are empty, the fallback
    // "Unknown Caller" is used.
    val finalCallerName = remoteCallDisplayName.ifEmpty { callerDisplayName }.ifEmpty { "Unknown Caller" }
    // Only the exact string "true" marks a video call; "True" or "1" give false.
    val isVideo = data["video"] == "true"

    val mainPrefs = context.getSharedPreferences("io.getstream.rn.callingx.settings", Context.MODE_PRIVATE)
    val skipIncomingPushInForeground = mainPrefs.getBoolean("skip_incoming_push_in_foreground", false)
    // When this setting is on and the app is in the foreground, the push stops here after the
    // event was already posted.
    if (skipIncomingPushInForeground && ForegroundState.foreground) {
      return
    }

    val pkgManager = PackageCache.get(context.applicationContext)
    val platformConfig = MapTask(context.applicationContext, Build.VERSION_CODES.O_MR1).apply {
      manager = pkgManager
    }
    val availability = platformConfig.checkAvailability()

    // An unavailable result means no call is registered and no service is started.
    if (!availability.available) {
      return
    }

    val rejectCallWhenBusy = mainPrefs.getBoolean("reject_call_when_busy", false)
    // With reject-when-busy on, any call already in pendingCalls makes this push return without
    // registering or starting anything.
    if (rejectCallWhenBusy && CallRegistry.pendingCalls.isNotEmpty()) {
      return
    }

    val dat = data
    val capturedIsVideo = isVideo
    val capturedFinalCallerName = finalCallerName

    // Validate call_cid exists before processing
    val rawCid = dat["call_cid"]
    if (!rawCid.isNullOrEmpty()) {
      val cid: String = rawCid

      // Register the call as pending before starting the service
      CallRegistry.put(cid, null)

      // Start CallService to handle the incoming call
      try {
        val intent = Intent(context.applicationContext, CallService::class.java).apply {
          action = "incoming_call"
          putExtra("extra_call_id", cid)

          // Extract call ID from CID (format: type:id -> id)
          val callIdExtracted = cid.substringAfter(':')
          val uri = Uri.fromParts(context.packageName, callIdExtracted, null)
          putExtra("extra_uri", uri)

          putExtra("extra_name", capturedFinalCallerName)
          putExtra("extra_is_video", capturedIsVideo)
        }
        // Android O and later require startForegroundService for a start from the background, and
        // the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          context.applicationContext.startForegroundService(intent)
        } else {
          context.applicationContext.startService(intent)
        }
      } catch (error: Exception) {
        Log.e("[Callingx] CallService", "[service] startIncomingCallFromPush: Failed to start service: ${error.message}", error)
        // If service fails to start, clean up the registration
        CallRegistry.pendingCalls.remove(cid)
      }
    }
  }

  override fun onNewToken(token: String) {
    EventEmitterHolder.instance.emit(PendingEvent(
      "messaging_token_refresh",
      Arguments.createMap().apply {
        putString("token", token)
      }
    ))
  }

  override fun onDeletedMessages() {
    EventEmitterHolder.instance.emit(PendingEvent(
      "messaging_message_deleted",
      Arguments.createMap()
    ))
  }

  override fun onSendError(messageId: String, error: SendException) {
    // The same possibly null message fills both message fields, while both codes are always
    // "unknown".
    val errorMessage = error.message
    EventEmitterHolder.instance.emit(PendingEvent(
      "messaging_message_send_error",
      Arguments.createMap().apply {
        putString("messageId", messageId)
        putMap("error", Arguments.createMap().apply {
          putString("code", "unknown")
          putString("nativeErrorCode", "unknown")
          putString("message", errorMessage)
          putString("nativeErrorMessage", errorMessage)
        })
      }
    ))
  }

  override fun onMessageSent(messageId: String) {
    EventEmitterHolder.instance.emit(PendingEvent(
      "messaging_message_sent",
      Arguments.createMap().apply {
        putString("messageId", messageId)
      }
    ))
  }

  override fun onRegistered(installationId: String) {
    EventEmitterHolder.instance.emit(PendingEvent(
      "messaging_registered",
      Arguments.createMap().apply {
        putString("installationId", installationId)
      }
    ))
  }

  override fun onUnregistered(installationId: String) {
    EventEmitterHolder.instance.emit(PendingEvent(
      "messaging_unregistered",
      Arguments.createMap().apply {
        putString("installationId", installationId)
      }
    ))
  }
}
