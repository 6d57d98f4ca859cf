/*
 * Makes an immutable single-entry map of one string key and value.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MapHelpers {
    public static Map<String, String> of(String key, String value) {
        return Collections.singletonMap(key, value);
    }
}
