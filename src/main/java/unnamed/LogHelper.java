/*
 * Logs an error tagged with the owner class's simple name.
 */
package unnamed;

import android.util.Log;

public final class LogHelper {
    public static void logError(Class<?> owner, String message) {
        Log.e(owner.getSimpleName(), message);
    }
}
