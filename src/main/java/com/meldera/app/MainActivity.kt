/*
 * Hosts the main screen, which is shown over the lock screen with the display turned on and a
 * keyguard dismissal requested. Picture-in-picture changes reach every registry listener unless
 * the activity is finishing or has only reached the created state.
 */
package com.meldera.app

import android.app.KeyguardManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import unnamed.BaseActivity
import unnamed.KeyguardHelper
import unnamed.LifecycleState
import unnamed.ListenerRegistry
import unnamed.WindowHelper

class MainActivity : BaseActivity() {
    /**
     * Through API 30, back first tries to move the task behind other tasks. moveTaskToBack returns
     * false when this activity is not the task root, and only then does the default handling run.
     */
    override fun invokeDefaultBackPressed() {
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (!moveTaskToBack(false)) {
                super.invokeDefaultBackPressed()
            }
        } else {
            super.invokeDefaultBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set the theme to AppTheme BEFORE onCreate
        setTheme(R.style.AppTheme);
        // Passes null rather than the saved bundle, so the superclass receives no saved state.
        super.onCreate(null)
        // Touching the registry makes sure it is initialized
        ListenerRegistry.listeners

        val keyguardManager: KeyguardManager? = getSystemService(KeyguardManager::class.java)
        // Before API 27 only window flags are available here; they do the same as the newer path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowHelper.showWhenLocked(this)
            WindowHelper.turnScreenOn(this)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && keyguardManager != null) {
            KeyguardHelper.requestDismissKeyguard(keyguardManager, this)
        }
    }

    override fun onPictureInPictureModeChanged(inPip: Boolean, newConfig: Configuration) {
        onPictureInPictureModeChanged(inPip)
        if (!isFinishing) {
            val currentLifecycleState: LifecycleState = lifecycleTracker.state
            // An activity still in CREATED is removed along with its task, and the listeners are
            // not notified.
            if (currentLifecycleState == LifecycleState.CREATED) {
                finishAndRemoveTask()
                return
            }
            for (listener in ListenerRegistry.listeners) {
                listener.invoke(inPip, newConfig)
            }
        }
    }
}
