/*
 * Immutable holder of the ControllerInfo that an event is attributed to.
 */
package unnamed;

/** Who an event came from. */
public final class AudioEventMeta {
    public final ControllerInfo controller;

    public AudioEventMeta(ControllerInfo controller) {
        this.controller = controller;
    }
}
