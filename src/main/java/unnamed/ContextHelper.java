/*
 * Static wrapper for starting a service in the foreground.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ContextHelper {
    /** Starts the intent's service in the foreground; callers check for API 26. */
    public static void startForegroundService(Context context, Intent intent) {
        // The started service must then call startForeground within a few seconds, or the system
        // stops the app.
        context.startForegroundService(intent);
    }
}
