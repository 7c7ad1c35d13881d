/*
 * Subclasses implement updatePosition; fromUser is boxed, so it may be null.
 */
package unnamed;

/** Progress bar controller; busy is set while the user drags. */
public abstract class ProgressController {
    public boolean busy;

    public abstract void updatePosition(double position, Boolean fromUser);
}
