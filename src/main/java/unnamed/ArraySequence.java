/*
 * Read-only list over an array whose reference it stores; get and size go straight to that array.
 */
package unnamed;

/** An unmodifiable list over an array it owns. */
public final class ArraySequence extends ImmutableSequence {
    private final Object[] items;

    public ArraySequence(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array access.
        return this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
