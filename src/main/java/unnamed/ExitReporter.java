/*
 * Runnable that reads the system's record of this package's past process exits, keeps those newer
 * than the time the core reports as already covered, and hands them to the core in one batch, each
 * with its trace bytes when readable.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import com.melbetra.belay.mobile.MainApplication;
import com.melbetra.belay.mobile.core.Belay_mobileKt;
import com.melbetra.belay.mobile.core.ProcessExit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Hands the core the earlier process exits that it has not been told of yet. */
public final class ExitReporter implements Runnable {
    public final Context context;
    public final int kind;

    public ExitReporter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The core keeps what it was told under its data directory, so it must be started first.
        ((MainApplication) context.getApplicationContext()).getInitializer().getValue();
        // Exits stamped at or before this were handed over before and are skipped below.
        long until = Belay_mobileKt.exitsReportedUntil();
        List<ProcessExit> exits = new ArrayList<>();
        // Pid 0 and count 0 ask for every recorded exit of the package; the call exists from API
        // 30, so callers must check the level.
        for (ApplicationExitInfo info : context.getSystemService(ActivityManager.class).getHistoricalProcessExitReasons(context.getPackageName(), 0, 0)) {
            if (info.getTimestamp() <= until) {
                continue;
            }
            // Stays null when the exit has no trace or reading it fails.
            byte[] trace = null;
            // try-with-resources closes the stream; an IOException from opening or reading it
            // lands in the catch below.
            try (InputStream in = info.getTraceInputStream()) {
                if (in != null) {
                    trace = in.readAllBytes();
                }
            } catch (IOException e) {
                // The exit is reported without its trace
            }
            exits.add(new ProcessExit(info.getTimestamp(), info.getReason(), info.getStatus(), info.getImportance(), info.getPss(), info.getRss(), info.getDescription(), info.getProcessStateSummary(), trace, info.getPid(), null));
        }
        // An empty batch is never sent, so a run with no new exits makes no core call after the
        // timestamp read.
        if (!exits.isEmpty()) {
            Belay_mobileKt.reportExits(exits);
        }
    }
}
