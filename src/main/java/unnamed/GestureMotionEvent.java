package unnamed;

/** The motion event that a gesture is dispatched with. */
public interface GestureMotionEvent {
}
