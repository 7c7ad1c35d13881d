/*
 * Holds call states in a concurrent map keyed by call id. getCall returns null for an unknown id.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The current state of each call, by call id. */
public final class CallRepository {
    public final Map<String, CallState> calls = new ConcurrentHashMap<>();

    public CallState getCall(String callId) {
        return calls.get(callId);
    }
}
