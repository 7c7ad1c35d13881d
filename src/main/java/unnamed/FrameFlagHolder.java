/*
 * Atomic flag, starting false, marking that a new texture frame is ready.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set when a new texture frame is ready. */
public final class FrameFlagHolder {
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
}
