/*
 * Contract for handing a view a replacement state map of the bridge's native map type.
 */
package unnamed;

import com.facebook.react.bridge.WritableNativeMap;

/** Pushes new state to a native view. */
public interface StateUpdater {
    void updateState(WritableNativeMap state);
}
