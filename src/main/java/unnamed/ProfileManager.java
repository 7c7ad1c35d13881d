/*
 * Holds one EventDispatcher, final and fixed at construction.
 */
package unnamed;

/** Owns the event dispatcher used to build per-module emitters. */
public final class ProfileManager {
    public final EventDispatcher dispatcher;

    public ProfileManager(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
