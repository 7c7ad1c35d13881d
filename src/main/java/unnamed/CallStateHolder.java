/*
 * One replaceable, unsynchronized, insertion-ordered map of call states keyed by call id.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The last seen state of every call, by call id. */
public final class CallStateHolder {
    public Map<String, CallState> callStates = new LinkedHashMap<>();
}
