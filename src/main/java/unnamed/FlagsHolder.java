/*
 * Mutable holder for the declaration flags of a metadata element.
 */
package unnamed;

/** A metadata element with its declaration flags. */
public class FlagsHolder {
    public int flags;
}
