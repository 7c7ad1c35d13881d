/*
 * One shared HashMap, exposed only as Object, so callers must cast it.
 */
package unnamed;

import java.util.HashMap;

/** Audio sink adapters of remote audio tracks, by track id. */
public final class AudioTrackAdapters {
    public final Object adapters = new HashMap<String, AudioSinkAdapter>();
}
