/*
 * Presents another ReversibleList back to front by mapping index i to size - 1 - i; it holds no
 * elements of its own, so reads follow the original, and reversing again returns it.
 */
package unnamed;

/**
 * {@link ReversibleList} with all operations reversed.
 */
public final class ReversedList extends ReversibleList {
  public final transient ReversibleList original;

  public ReversedList(ReversibleList original) {
    this.original = original;
  }

  @Override
  public final boolean contains(Object o) {
    return original.contains(o);
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, size());
    return original.get(size() - 1 - index);
  }

  @Override
  public final int indexOf(Object o) {
    // The last match in the original is the first in this view: with size 5, an original
    // lastIndexOf of 1 gives 3.
    int i = original.lastIndexOf(o);
    return (i >= 0) ? (size() - 1 - i) : -1;
  }

  @Override
  public final int lastIndexOf(Object o) {
    int i = original.indexOf(o);
    return (i >= 0) ? (size() - 1 - i) : -1;
  }

  @Override
  public final ReversibleList reverse() {
    return original;
  }

  @Override
  public final ReversibleList subList(int fromIndex, int toIndex) {
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
    // Maps the range from the other end and reverses it: with size 5, [1, 3) here becomes original
    // [2, 4).
    return original.subList(original.size() - toIndex, original.size() - fromIndex).reverse();
  }

  @Override
  public final int size() {
    return original.size();
  }
}
