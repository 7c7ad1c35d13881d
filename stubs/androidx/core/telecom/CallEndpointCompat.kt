// Stand-in for Jetpack core-telecom's CallEndpointCompat: only the members this app calls.
package androidx.core.telecom

import android.os.ParcelUuid
import java.util.UUID

class CallEndpointCompat(
    val name: CharSequence,
    val type: Int,
    val identifier: ParcelUuid = ParcelUuid(UUID.randomUUID())
) {
    override fun toString() = "CallEndpoint($name, type=$type)"

    companion object {
        const val TYPE_EARPIECE = 1
        const val TYPE_BLUETOOTH = 2
        const val TYPE_WIRED_HEADSET = 3
        const val TYPE_SPEAKER = 4
    }
}
