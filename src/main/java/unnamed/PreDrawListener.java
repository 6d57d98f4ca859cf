/*
 * Holds back a view's drawing while the shared splash is kept, then unregisters itself so later
 * frames draw freely.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Kind 2 holds the content view's drawing back while the splash is kept, then removes itself. */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final View view;

    public PreDrawListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        SplashController splash = SplashState.controller;
        if (splash != null && splash.splashScreen.kept) {
            // Returning false cancels this frame's draw, and the check runs again on the next
            // frame.
            return false;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
