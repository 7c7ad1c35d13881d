/*
 * Static builders of React Native maps for WebRTC objects that nest transceiver, then receiver,
 * then track, with each level carrying the peer connection id.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.webrtc.MediaStreamTrack;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

/** Turns remote tracks, receivers and transceivers into maps for JS events. */
public final class SerializeUtils {
    private SerializeUtils() {
    }

    public static WritableMap serializeTrack(int pcId, MediaStreamTrack track) {
        WritableMap map = Arguments.createMap();
        // The id key is named pcId at track level but peerConnectionId at transceiver level;
        // receiver maps carry no id key of their own.
        map.putInt("pcId", pcId);
        map.putString("id", track.id());
        map.putString("kind", track.kind());
        // Hard-coded, so every serialized track is reported as remote.
        map.putBoolean("remote", true);
        return map;
    }

    public static WritableMap serializeReceiver(int pcId, RtpReceiver receiver) {
        WritableMap map = Arguments.createMap();
        map.putString("id", receiver.id());
        map.putMap("track", serializeTrack(pcId, receiver.track()));
        return map;
    }

    public static WritableMap serializeTransceiver(int pcId, RtpTransceiver transceiver) {
        WritableMap map = Arguments.createMap();
        map.putInt("peerConnectionId", pcId);
        // The transceiver id is its receiver's id, so the outer id always equals the id of the
        // nested receiver map.
        map.putString("id", transceiver.getReceiver().id());
        map.putMap("receiver", serializeReceiver(pcId, transceiver.getReceiver()));
        return map;
    }
}
