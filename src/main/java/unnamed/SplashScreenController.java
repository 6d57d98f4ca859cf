/*
 * Draws a splash as a full-window TextView added to the activity's decor view and fades it out on
 * request. Its kept flag tells PreDrawListener whether to hold drawing back.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbetra.belay.mobile.R;

/** A plain splash over the whole window: a solid colour and the app's name. */
public final class SplashScreenController {
    public final Activity activity;
    public TextView view;
    /** True from show() until hide() is asked. */
    public boolean kept;

    public SplashScreenController(Activity activity) {
        this.activity = activity;
    }

    public final void show() {
        view = new TextView(activity);
        view.setText(R.string.app_name);
        view.setTextSize(40f);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF1E3A5F);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        kept = true;
    }

    /** Fades the splash out over the options' duration, then removes it. */
    public final void hide(HideOptions options) {
        // Cleared before the fade starts, so PreDrawListener lets the content draw underneath
        // while the splash fades.
        kept = false;
        // A local copy keeps the removal on this view even if show replaces the field; calling
        // hide before show fails on null.
        TextView splash = view;
        splash.animate().alpha(0f).setDuration(options.duration).withEndAction(() -> ((ViewGroup) activity.getWindow().getDecorView()).removeView(splash));
    }
}
