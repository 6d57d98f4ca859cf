/*
 * Pairs a kind value with a new splash screen for the activity; creating it does not show it.
 */
package unnamed;

import android.app.Activity;

public final class SplashController {
    public final int kind;
    public final SplashScreenController splashScreen;

    public SplashController(Activity activity, int kind) {
        this.kind = kind;
        this.splashScreen = new SplashScreenController(activity);
    }
}
