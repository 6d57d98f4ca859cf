/*
 * Builds insertion-ordered maps, either from two maps or from a list of pairs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class MapUtils {
    /** Both maps' entries; where a key is in both, the second's value wins. */
    public static Map merge(Map first, Map second) {
        LinkedHashMap merged = new LinkedHashMap(first);
        // Keys only in the second map go last; shared keys keep the first map's position but take
        // the second's value.
        merged.putAll(second);
        return merged;
    }

    public static Map toMap(List<Pair> pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Pair pair : pairs) {
            // A repeated first element keeps its first position and takes the last second value
            // given for it.
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
