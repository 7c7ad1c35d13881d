/*
 * Receives one map per request, keyed by permission name.
 */
package unnamed;

import java.util.Map;

/** Receives the result of a permission request: permission to grant result (0 granted, -1 denied). */
public interface PermissionCallback {
    void onResult(Map<String, Integer> results);
}
