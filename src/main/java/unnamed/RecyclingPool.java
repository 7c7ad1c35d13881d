/*
 * Only records maxSize, fixed at construction.
 */
package unnamed;

/** A pool that keeps at most maxSize instances. */
public final class RecyclingPool {
    public final int maxSize;

    public RecyclingPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
