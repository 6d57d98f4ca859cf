/*
 * Supplies the app's lifecycle listeners. Each call returns a new single-item list that cannot be
 * modified.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** The app's own module. */
public final class AppModule {
    public final List<LifecycleListener> createListeners(Context context) {
        return Collections.singletonList(new LifecycleListener());
    }
}
