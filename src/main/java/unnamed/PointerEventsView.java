/*
 * Single-method contract returning the view's PointerEvents value.
 */
package unnamed;

/** A view with its own pointerEvents setting. */
public interface PointerEventsView {
    PointerEvents getPointerEvents();
}
