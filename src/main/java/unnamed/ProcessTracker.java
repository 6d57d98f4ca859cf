/*
 * Registers a fresh ActivityCallbacks on the app, and each call adds another.
 */
package unnamed;

import android.app.Application;

public final class ProcessTracker {
    public static void attach(Application app) {
        app.registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }
}
