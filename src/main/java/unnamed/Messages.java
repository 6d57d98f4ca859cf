/*
 * Static helper writing info-level messages to the system log.
 */
package unnamed;

import android.util.Log;

public final class Messages {
    /** Writes text to the system log under tag. */
    public static void send(String tag, String text) {
        Log.i(tag, text);
    }
}
