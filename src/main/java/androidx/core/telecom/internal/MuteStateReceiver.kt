/*
 * On each microphone-mute-changed broadcast, reads the current mute state from the audio service
 * and passes that boolean to the callback; with no callback set, nothing is reported.
 */
package androidx.core.telecom.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import unnamed.MuteCallback

class MuteStateReceiver : BroadcastReceiver() {
    @JvmField
    var muteCallback: MuteCallback? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        if (AudioManager.ACTION_MICROPHONE_MUTE_CHANGED == intent?.action) {
            var audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            muteCallback?.invoke(audioManager.isMicrophoneMute)
        }
    }
}
