/*
 * Static helper that fills a new LinkedHashMap from Kotlin Pairs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/** Builds an insertion-ordered map from pairs; later keys replace earlier ones. */
public final class MapBuilders {
    private MapBuilders() {
    }

    public static Map mapOf(Pair[] pairs) {
        // A capacity of twice the pair count keeps the map under its 0.75 load factor, so filling
        // it never rehashes.
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
