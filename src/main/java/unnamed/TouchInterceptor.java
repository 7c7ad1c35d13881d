/*
 * Hit-test contract: given touch coordinates, return whether this view claims the event.
 */
package unnamed;

/** A view that can claim a touch before its children see it. */
public interface TouchInterceptor {
    boolean interceptsTouchEvent(float touchX, float touchY);
}
