/*
 * Two-level listener map, outer by item id and inner by listener key; it starts empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Listeners (Function1 of the item) by item id, each id's kept in a map by listener key.
 */
public final class ListenerRegistry {
    public final Map<Object, Map> listeners = new HashMap<>();
}
