/*
 * Contract for hiding the system bars picked by a bit mask.
 */
package unnamed;

/**
 * Hides system bars. Type mask: 1 status bars, 2 navigation bars, 8 soft keyboard.
 */
public abstract class InsetsControllerBase {
    public abstract void hide(int types);
}
