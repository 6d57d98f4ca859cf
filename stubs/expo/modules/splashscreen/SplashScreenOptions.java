// Stand-in for Expo's SplashScreenOptions (Expo is not served here): only what the app reads.
package expo.modules.splashscreen;

public final class SplashScreenOptions {
    /** How long hiding the splash takes, in milliseconds. */
    public long duration = 400;
}
