/*
 * Answers loudness codec updates by returning the given parameter bundle unchanged.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final TransportSender sender;

    public LoudnessUpdateListener(TransportSender sender) {
        this.sender = sender;
    }

    /**
     * Casting the sender's listener to Errors throws if it is some other type, and getClass()
     * throws if it is null. Otherwise the bundle passes through untouched.
     */
    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        ((Errors) this.sender.listener).getClass();
        return bundle;
    }
}
