/*
 * Walks the entries of one of two array-backed maps, picked by kind: 0 means SmallArrayMap and any
 * other value means LargeArrayMap. It first reads the entries list by index, then the overflow
 * map's entry set through one lazily created iterator. index points at the last returned entry,
 * and canRemove allows one remove per next.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
  public final int kind;
  public boolean canRemove;
  public int index;
  public Iterator innerIterator;
  public final AbstractMap map;

  public MapEntryIterator(AbstractMap map, int kind) {
    this.kind = kind;
    this.map = map;
    // Starting at -1 lets the first next() increment to 0.
    this.index = -1;
  }

  /**
   * The overflow iterator is created once and kept, so its position holds across calls.
   */
  public final Iterator currentIterator() {
    switch (this.kind) {
        case 0:
        SmallArrayMap smallMap = (SmallArrayMap) this.map;
        if (this.innerIterator == null) {
            this.innerIterator = smallMap.overflow.entrySet().iterator();
          }
        return this.innerIterator;
        default:
        LargeArrayMap largeMap = (LargeArrayMap) this.map;
        if (this.innerIterator == null) {
            this.innerIterator = largeMap.overflow.entrySet().iterator();
          }
        return this.innerIterator;
    }
  }

  @Override
  public final boolean hasNext() {
    switch (this.kind) {
        case 0:
          SmallArrayMap smallMap = (SmallArrayMap) this.map;
          return this.index + 1 < smallMap.entries.size() || currentIterator().hasNext();
        default:
          LargeArrayMap largeMap = (LargeArrayMap) this.map;
          // Unlike kind 0, the large map does not create the overflow iterator while its overflow
          // is empty.
          return this.index + 1 < largeMap.entries.size() || (!largeMap.overflow.isEmpty() && currentIterator().hasNext());
    }
  }

  @Override
  public final Object next() {
    switch (this.kind) {
            case 0:
                this.canRemove = true;
                this.index++;
                SmallArrayMap smallMap = (SmallArrayMap) this.map;
                // With two list entries, next() returns index 0 and then 1. At index 2 it falls
                // through to the overflow iterator.
                if (this.index < smallMap.entries.size()) {
                    return (Map.Entry) smallMap.entries.get(this.index);
                  }
                return (Map.Entry) currentIterator().next();
            default:
                this.canRemove = true;
                this.index++;
                LargeArrayMap largeMap = (LargeArrayMap) this.map;
                if (this.index < largeMap.entries.size()) {
                    return (Map.Entry) largeMap.entries.get(this.index);
                  }
                return (Map.Entry) currentIterator().next();
    }
  }

  @Override
  public final void remove() {
    switch (this.kind) {
            case 0:
                SmallArrayMap smallMap = (SmallArrayMap) this.map;
                if (this.canRemove) {
                    this.canRemove = false;
                    smallMap.ensureMutable();
                    if (this.index < smallMap.entries.size()) {
                        // The post-decrement removes the current slot and then moves index back
                        // one. After returning entry 1, removeAt(1) leaves index at 0, so the next
                        // call returns the entry that shifted into slot 1.
                        smallMap.removeAt(this.index--);
                    } else {
                        currentIterator().remove();
                    }
                } else {
            // Fails when remove is called before any next, or twice without a next between the
            // calls.
            Errors.fail("remove() was called before next()");
          }
                return;
            default:
                LargeArrayMap largeMap = (LargeArrayMap) this.map;
                if (this.canRemove) {
                    this.canRemove = false;
                    largeMap.ensureMutable();
                    if (this.index < largeMap.entries.size()) {
                        largeMap.removeAt(this.index--);
                    } else {
                        currentIterator().remove();
                    }
                } else {
            Errors.fail("remove() was called before next()");
          }
    }
  }
}
