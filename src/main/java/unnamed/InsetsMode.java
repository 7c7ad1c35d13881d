package unnamed;

/** How a safe-area view applies its insets. */
public enum InsetsMode {
    PADDING,
    MARGIN
}
