/*
 * Shared splash state: the active controller and a React marker listener that hides the splash
 * when content appears.
 */
package unnamed;

import com.facebook.react.bridge.ReactMarker;

import expo.modules.splashscreen.SplashScreenOptions;

public final class SplashState {
    /** The splash in use. */
    public static SplashController controller;
    /** Hides the splash once React reports that content appeared. */
    public static final ReactMarker.MarkerListener markerListener = name -> {
        // Read once, so the check and the hide use the same controller.
        SplashController splash = controller;
        if (name.equals("CONTENT_APPEARED") && splash != null) {
            splash.splashScreen.hide(new HideOptions(new SplashScreenOptions().duration));
        }
    };
}
