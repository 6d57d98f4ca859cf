/*
 * Module instances keyed by interface in registration order, plus a static list of lifecycle
 * listeners.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ModuleRegistry {
    /** The modules' lifecycle listeners, created once. */
    public static List<LifecycleListener> listeners;
    public final Map<Class, Object> modulesByInterface = new LinkedHashMap<>();
}
