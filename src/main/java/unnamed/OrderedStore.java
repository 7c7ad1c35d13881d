/*
 * A store whose entries map iterates in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedStore extends StoreBase {
    public final LinkedHashMap entries = new LinkedHashMap();
}
