/*
 * Iterates by position over one of four backings, chosen by the kind code: a read-only list, an
 * object array, indexed values, or a ViewGroup's children. hasNext compares index with the
 * backing's size. next reads at index and advances it. remove works only for ViewGroup children,
 * where it deletes the view last returned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IndexIterator implements Iterator, CollectionMarker {

    public int index;
    public final Object source;
    // 0: read-only list, 1: array, 2: indexed values, otherwise the children of a ViewGroup
    public final int kind;

    /**
     * Kind 2, with a null argument failing at once through getClass.
     */
    public IndexIterator(IndexedValues values) {
        this.kind = 2;
        values.getClass();
        this.source = values;
    }

    @Override
    public final boolean hasNext() {
        boolean result;
        switch(this.kind) {
            case 0:
                result = this.index < ((BaseReadOnlyList)this.source).getSize();
                break;
            case 1:
                result = this.index < ((Object[])this.source).length;
                break;
            case 2:
                result = this.index < ((IndexedValues)this.source).getLength();
                break;
            default:
                result = this.index < ((ViewGroup)this.source).getChildCount();
        }

        return result;
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object backing = this.source;
        switch(kind) {
            case 0:
                if(this.hasNext()) {
                    // When exhausted, the list case goes to Assertions.noSuchElement, and if that
                    // returns, next yields null.
                    backing = ((BaseReadOnlyList)backing).get(this.index++);
                } else {
                    Assertions.noSuchElement();
                    backing = null;
                }

                return backing;
            case 1:
                try {
                    Object[] array = (Object[])backing;
                    int position = this.index++;
                    return array[position];
                } catch (ArrayIndexOutOfBoundsException e) {
                    --this.index;
                    throw new NoSuchElementException(e.getMessage());
                }
            case 2:
                // No bounds check here; an index past the end is handled however IndexedValues.get
                // handles it.
                Object value = ((IndexedValues)backing).get(this.index++);
                return value;
            default:
                View child = ((ViewGroup)backing).getChildAt(this.index++);
                // getChildAt returns null for an out-of-range position, which becomes
                // IndexOutOfBoundsException with index already advanced.
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                } else {
                    return child;
                }
        }
    }

    @Override
    public final void remove() {
        switch(this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            // After next returned child 2, index is 3; removeViewAt(2) drops it and index becomes
            // 2, where the former child 3 now sits.
            default:
                ((ViewGroup)this.source).removeViewAt(--this.index);
        }

    }

    /**
     * No check is made here: any kind other than 0, 1 or 2 is treated as a ViewGroup, and source
     * is cast to match.
     */
    public IndexIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 1; a null array fails at once through getClass.
     */
    public IndexIterator(Object[] objArr) {
        this.kind = 1;
        objArr.getClass();
        this.source = objArr;
    }
}
