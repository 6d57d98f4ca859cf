/*
 * Runs as a Task whose invoke starts the core with the app's files and cache directories.
 */
package unnamed;

import android.content.Context;

import com.melbetra.belay.mobile.core.Belay_mobileKt;

/** Kind 21 starts the core for the app; its result is the core's answer. */
public final class AppStep implements Task<Object> {
    public final int kind;
    public final Context app;

    public AppStep(int kind, Context app) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        // invoke ignores kind and always starts the core, with a new NoticeController as the
        // platform and no Hand.
        return Belay_mobileKt.start(app.getFilesDir().getPath(), app.getCacheDir().getPath(), new NoticeController(app), null);
    }
}
