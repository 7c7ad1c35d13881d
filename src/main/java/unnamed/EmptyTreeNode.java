/*
 * Marks the empty request-manager tree node; it only stores its kind number.
 */
package unnamed;

/** Kind 21: the empty request-manager tree node of the application manager. */
public final class EmptyTreeNode {
    public final int kind;

    public EmptyTreeNode(int kind) {
        this.kind = kind;
    }
}
