/*
 * Two constants, SELF and CHILD, for the kinds of hit a test may return.
 */
package unnamed;

/** What a hit test may return: the view itself, its children, or both. */
public enum TouchTargetType {
    SELF,
    CHILD
}
