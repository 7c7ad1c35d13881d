// Stand-in for Jetpack core-telecom's CallAttributesCompat: only the members this app calls.
package androidx.core.telecom

import android.net.Uri

/**
 * Takes no call-capabilities argument, unlike core-telecom's constructor.
 */
class CallAttributesCompat(
    val displayName: CharSequence,
    val address: Uri,
    val direction: Int,
    val callType: Int = CALL_TYPE_AUDIO_CALL,
    val preferredStartingCallEndpoint: CallEndpointCompat? = null
) {
    companion object {
        const val DIRECTION_INCOMING = 1
        const val DIRECTION_OUTGOING = 2
        const val CALL_TYPE_AUDIO_CALL = 1
        const val CALL_TYPE_VIDEO_CALL = 2
    }
}
