/*
 * Read access to values by position, with a length bounding the index.
 */
package unnamed;

/** Values read by index. */
public interface IndexedValues {
    int getLength();

    Object get(int index);
}
