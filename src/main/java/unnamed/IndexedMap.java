package unnamed;

import java.util.HashMap;

/** Map of cached lookups; callers synchronize on it. */
public final class IndexedMap extends HashMap<Object, Object> {
}
