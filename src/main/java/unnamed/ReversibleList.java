/*
 * Abstract list whose reverse wraps this list in a ReversedList view, creating a new wrapper on
 * each call.
 */
package unnamed;

import java.util.AbstractList;

/** A read-only list that can give a reversed view of itself. */
public abstract class ReversibleList extends AbstractList {
    public ReversibleList reverse() {
        return new ReversedList(this);
    }

    @Override
    public abstract ReversibleList subList(int fromIndex, int toIndex);
}
