/*
 * Holds the queue of waiting permission requests and the callback of the request in flight. It
 * also turns platform result arrays into a map from name to result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import kotlin.Pair;

/** Serialises permission requests: one in flight, the rest queued. Guarded by its own monitor. */
public final class PermissionGate {
    public final ContextHolder contextHolder;
    // Each entry pairs the permissions (String[]) with their PermissionCallback.
    public final LinkedList<Pair> pending = new LinkedList<>();
    public PermissionCallback pendingCallback;

    public PermissionGate(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * Names and results are paired by index in request order. With three names and two results,
     * the third name gets -1 (denied). A duplicate name keeps its first position and takes the
     * last value.
     */
    public Map<String, Integer> toResults(String[] permissions, int[] grantResults) {
        LinkedHashMap<String, Integer> results = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            results.put(permissions[i], i < grantResults.length ? grantResults[i] : -1);
        }
        return results;
    }
}
