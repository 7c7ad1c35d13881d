/*
 * Keeps key-value entries in a doubly linked list between head and tail, so iteration follows list
 * order. Each iterator it hands out is recorded in a WeakHashMap. This lets removeNode notify live
 * iterators of a removal, while iterators no longer referenced elsewhere can be garbage collected.
 * equals, hashCode and toString all walk the list through such iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedHashStore implements Iterable {
    public StoreEntry head;

    /**
     * The keys are the live iterators, and the stored Boolean value is never read here.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    public StoreEntry tail;

    /**
     * Scans linearly from head using node.key.equals, so lookup costs O(size) and returns the
     * first match.
     */
    public StoreEntry findNode(Object key) {
        for (StoreEntry node = this.head; node != null; node = node.next) {
            if (node.key.equals(key)) {
                return node;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        StoreIterator ownIterator;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedHashStore)) {
            return false;
        }
        LinkedHashStore linkedHashStore = (LinkedHashStore) obj;
        // Different sizes fail fast. Otherwise entries are compared pairwise in list order, so
        // [a=1, b=2] and [b=2, a=1] are unequal.
        if (this.size != linkedHashStore.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = linkedHashStore.iterator();
        while (true) {
            ownIterator = (StoreIterator) it;
            if (!ownIterator.hasNext() || !((StoreIterator) it2).hasNext()) {
                break;
            }
            Map.Entry nextEntry = (Map.Entry) ownIterator.next();
            Object next = ((StoreIterator) it2).next();
            if (nextEntry == null && next != null) {
                return false;
            }
            if (nextEntry != null && !nextEntry.equals(next)) {
                return false;
            }
        }
        // The stores are equal only if both iterators run out together.
        return (ownIterator.hasNext() || ((StoreIterator) it2).hasNext()) ? false : true;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        Iterator it = iterator();
        while (true) {
            StoreIterator storeIterator = (StoreIterator) it;
            if (storeIterator.hasNext()) {
                // The hash is the sum of the entry hashes, so unlike equals it does not depend on
                // order.
                hashCode += ((Map.Entry) storeIterator.next()).hashCode();
            } else {
                return hashCode;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        StoreIterator storeIterator = new StoreIterator(this.head, this.tail, 0);
        // Registering the iterator is what lets removeNode reach it.
        this.iterators.put(storeIterator, Boolean.FALSE);
        return storeIterator;
    }

    public Object removeNode(Object key) {
        StoreEntry node = findNode(key);
        if (node == null) {
            // A missing key returns null, which a caller cannot tell apart from a stored null
            // value.
            return null;
        }
        // Size is decremented and iterators are notified while the node is still linked, so
        // listeners can still read its neighbours.
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        if (!weakHashMap.isEmpty()) {
            // Let live iterators step past the entry being removed.
            for (StoreRemovalListener removalListener : (Set<StoreRemovalListener>) weakHashMap.keySet()) {
                removalListener.onEntryRemoved(node);
            }
        }
        StoreEntry previous = node.previous;
        StoreEntry following = node.next;
        if (previous != null) {
            previous.next = following;
        } else {
            this.head = following;
        }
        StoreEntry nextNode = node.next;
        if (nextNode != null) {
            nextNode.previous = previous;
        } else {
            this.tail = previous;
        }
        // Clearing the removed node's links keeps it from pointing back into the list.
        node.next = null;
        node.previous = null;
        return node.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            StoreIterator storeIterator = (StoreIterator) it;
            if (storeIterator.hasNext()) {
                sb.append(((Map.Entry) storeIterator.next()).toString());
                // A separator is added only when another entry follows, giving "[" + first + ", "
                // + second + "]".
                if (storeIterator.hasNext()) {
                    sb.append(", ");
                }
            } else {
                sb.append("]");
                return sb.toString();
            }
        }
    }
}
