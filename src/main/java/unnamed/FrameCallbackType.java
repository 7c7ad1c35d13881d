/*
 * Names the frame callback queues; the timers and events queue is the only one.
 */
package unnamed;

/** Queues of frame callbacks, in the order they run within a frame. */
public enum FrameCallbackType {
    TIMERS_EVENTS
}
