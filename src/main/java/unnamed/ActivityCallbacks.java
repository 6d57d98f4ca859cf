/*
 * Only onActivityResumed acts; every other lifecycle callback has an empty body.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melbetra.belay.mobile.core.Belay_mobileKt;

/**
 * Tells the core that the app is in use on this device each time one of its activities resumes.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityResumed(Activity activity) {
        // Each resume of any activity makes a fresh call, including a return to the app or a move
        // between its own screens, not only the launch.
        Belay_mobileKt.deviceUseMoved();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
