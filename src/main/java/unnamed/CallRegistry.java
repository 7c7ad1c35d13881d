/*
 * Keeps one process-wide, insertion-ordered map from call cid to an untyped value. put replaces
 * any earlier value for the same cid.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Calls announced by push and not yet ended, by call cid. */
public final class CallRegistry {
    /**
     * The synchronized wrapper guards single calls only, so iterating the map needs a lock on the
     * map itself.
     */
    public static final Map<String, Object> pendingCalls = Collections.synchronizedMap(new LinkedHashMap<>());

    public static void put(String cid, Object value) {
        pendingCalls.put(cid, value);
    }
}
