/*
 * Made only from a BaseBuilder: collections are copied then wrapped unmodifiable, and the array is
 * cloned, so later builder edits never show here.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Built track-selection settings; read-only copies of a builder's values. */
public class BaseConfig {
    public final Map listeners;
    public final Set items;
    public final int mode;
    public final int width;
    public final int height;
    public final int capacity;
    public final String[] clients;

    public BaseConfig(BaseBuilder builder) {
        // The copy is shallow: the map is new but its listener values are the builder's objects.
        this.listeners = Collections.unmodifiableMap(new HashMap(builder.listeners));
        this.items = Collections.unmodifiableSet(new HashSet(builder.items));
        this.mode = builder.mode;
        this.width = builder.width;
        this.height = builder.height;
        this.capacity = builder.capacity;
        this.clients = builder.clients.clone();
    }
}
