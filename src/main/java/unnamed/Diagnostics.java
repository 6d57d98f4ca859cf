/*
 * Logs a startup failure with its stack trace at error level.
 */
package unnamed;

import android.util.Log;

public final class Diagnostics {
    public static void report(Throwable thrown) {
        Log.e("belay", "the app could not start", thrown);
    }
}
