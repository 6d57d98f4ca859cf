/*
 * A map from class to entry, iterated in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TypeRegistry {
    public final Map<Class, Object> entries = new LinkedHashMap<>();
}
