/*
 * Defines three shared purple color styles when the class loads, each created from the same value
 * 18, so all three are built alike.
 */
package unnamed;

import android.graphics.Color;

public abstract class PurpleColors {
    public static final ColorStyle PURPLE;
    public static final ColorStyle DARK_PURPLE;
    public static final ColorStyle DARK_PURPLE_ALT;

    static {
        Color.rgb(156, 39, 176);
        PURPLE = new ColorStyle(18);
        Color.rgb(128, 0, 128);
        DARK_PURPLE = new ColorStyle(18);
        DARK_PURPLE_ALT = new ColorStyle(18);
    }
}
