/*
 * Exposes an AI agent native module to React Native and hands its work to a single controller. The
 * controller is registered for activity and lifecycle events in initialize and unregistered in
 * invalidate, which also finishes any pending session. Sign-in sessions start on the UI thread of
 * the current activity.
 */
package com.velrolio

import android.app.Activity

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID

import unnamed.AIAgentController
import unnamed.AuthSessionRunnable
import unnamed.FileIo
import unnamed.StringUtil

class AIAgentModule(reactContext: ReactApplicationContext) : NativeAIAgentSpec(reactContext) {
    private val controller = AIAgentController(reactContext)

    override fun getName(): String {
      return NAME
    }
  
    override fun initialize() {
      super.initialize()
      val context: ReactContext = controller.reactContext
      context.addActivityEventListener(controller)
      context.addLifecycleEventListener(controller)
    }

    @Throws(IOException::class)
    override fun installId(): String {
      // Locking on the controller stops concurrent calls from each generating and writing a
      // different ID. The file lives in noBackupFilesDir, so it is left out of backups and the ID
      // stays with this install.
      synchronized(controller) {
        val file = File(controller.reactContext.applicationContext.noBackupFilesDir, "io.getstream.ai.client-id")
        if (file.exists()) {
          val text = FileIo.readText(file)
          // A blank file counts as missing, so a new ID is generated and overwrites it.
          val stored: String? = if (StringUtil.isBlank(text)) null else text
          if (stored != null) {
            return stored
          }
        }
        val generated = "android-" + UUID.randomUUID().toString().uppercase(Locale.ROOT)
        FileIo.writeText(file, generated)
        return generated
      }
    }
  
    override fun invalidate() {
      super.invalidate()
      val context: ReactContext = controller.reactContext
      context.removeActivityEventListener(controller)
      context.removeLifecycleEventListener(controller)
      controller.finishPendingSession("")
    }

    override fun openAuthSession(url: String, callbackScheme: String, promise: Promise) {
      val currentActivity: Activity? = controller.reactContext.currentActivity
      if (currentActivity == null) {
        promise.reject("ai_agent_auth_session", "There's no activity to open the sign-in from.")
        return
      }
      currentActivity.runOnUiThread(AuthSessionRunnable(controller, url, currentActivity, callbackScheme, promise))
    }
  
    companion object {
      const val NAME = "AIAgent"
    }
  }
