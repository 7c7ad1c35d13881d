/*
 * Subclass that only passes 1 as SmallArrayMap's second constructor argument.
 */
package unnamed;

/** The same map as SmallArrayMap, iterated by MapEntryIterator's other kind. */
public class LargeArrayMap extends SmallArrayMap {
    public LargeArrayMap(int arraySize) {
        super(arraySize, 1);
    }
}
