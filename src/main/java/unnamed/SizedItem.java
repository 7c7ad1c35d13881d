/*
 * Interface for cached items that report a byte size and can be freed.
 */
package unnamed;

/** A cached resource with a size in bytes; recycle frees it. */
public interface SizedItem {
    int getSize();

    void recycle();
}
