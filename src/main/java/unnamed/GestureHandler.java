/*
 * Tracks the state of a pending long press and forwards recognised gestures to an optional
 * listener.
 */
package unnamed;

import java.util.function.BiConsumer;

/** Tracks a pending long press and hands recognised gestures to its listener. */
public class GestureHandler {
    public Object pendingLongPress;
    public boolean longPressTriggered;
    public BiConsumer<GestureType, GestureMotionEvent> listener;

    public void dispatchGesture(GestureType type, GestureMotionEvent event) {
        // The listener is read once into a local, so it cannot change between the null check and
        // the call.
        BiConsumer<GestureType, GestureMotionEvent> current = listener;
        if (current != null) {
            current.accept(type, event);
        }
    }
}
