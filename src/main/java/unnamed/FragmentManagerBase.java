/*
 * Checks whether logging at a level is enabled for the FragmentManager tag.
 */
package unnamed;

import android.util.Log;

public abstract class FragmentManagerBase {
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
