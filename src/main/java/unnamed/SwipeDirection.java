/*
 * Three swipe axes: none, vertical or horizontal.
 */
package unnamed;

public enum SwipeDirection {
    NONE, VERTICAL, HORIZONTAL;

    SwipeDirection() {
    }
}
