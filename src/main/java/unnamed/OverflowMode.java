/*
 * Three overflow modes, plus one shared ColorStyle constant built with 29.
 */
package unnamed;

public enum OverflowMode {
    VISIBLE,
    HIDDEN,
    SCROLL;

    public static final ColorStyle SCROLL_OPTIONS = new ColorStyle(29);
}
