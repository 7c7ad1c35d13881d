/*
 * Returns an int React tag for the given coordinates.
 */
package unnamed;

/** A view that can report another React tag for a point inside it (e.g. nested text spans). */
public interface ReactPointerTarget {
    int reactTagForTouch(float touchX, float touchY);
}
