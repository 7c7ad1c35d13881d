/*
 * Static map from call id to endpoint JSON text. ConcurrentHashMap rejects null keys and values.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Latest audio-endpoint JSON per call id, read when the change broadcast arrives. */
public final class AudioEndpointCache {
    public static final Map<String, String> ENTRIES = new ConcurrentHashMap<>();

    private AudioEndpointCache() {
    }
}
