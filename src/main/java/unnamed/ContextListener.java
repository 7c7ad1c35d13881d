/*
 * Lets a registry ask each listener which React context it belongs to.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

/** A listener tied to one React context. */
public interface ContextListener {
    ReactContext getReactContext();
}
