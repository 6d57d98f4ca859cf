/*
 * Sets up each screen: it reads the app's initializer value, shows an empty frame, then logs a
 * React marker.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactMarker;
import com.melbetra.belay.mobile.MainApplication;

/** The app's base screen; a plain root view stands for the surface that React content fills. */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainApplication) getApplication()).getInitializer().getValue();
        setContentView(new FrameLayout(this));
        ReactMarker.logMarker("CONTENT_APPEARED");
    }

    /** The default back handling: the screen finishes. */
    public void handleBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back presses route through handleBack, so a subclass can change back handling by
        // overriding that one method.
        handleBack();
    }
}
