/*
 * Enum with three constants and an empty Companion singleton exposed as a static field.
 */
package unnamed;

/** The kinds of items an ItemQueue keeps, one list each. */
public enum ItemKind {
    FIRST, SECOND, THIRD;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
