/*
 * Implements the core's Platform calls on Android: posting, watching and withdrawing notices,
 * reporting whether the attention service runs, and installing a package file. Notice calls run as
 * tasks through run, which turns any Exception into one failure type. An install writes the file
 * into an installer session, registers a receiver for the result broadcast, then commits; the
 * receiver opens the system prompt and unregisters once the install ends.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.melbetra.belay.mobile.core.Notice;
import com.melbetra.belay.mobile.core.Platform;
import com.melbetra.belay.mobile.core.PlatformException;
import com.melbetra.belay.mobile.platform.AttentionService;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** The app's side of the core's Platform. A host call that fails reaches the core as PlatformException.Refused. */
public final class NoticeController implements Platform {
    /**
     * Action of the broadcast the installer sends back; the receiver filter and the status intent
     * must use the same string.
     */
    static final String INSTALL_STATUS = "com.melbetra.belay.mobile.INSTALL_STATUS";
    public final Context context;

    public NoticeController(Context context) {
        this.context = context;
    }

    @Override
    public void notify(Notice notice) throws PlatformException {
        // The posting work runs inside ConversionTask kind 4, so its failures are converted by
        // run.
        run(new ConversionTask(4, this, notice));
    }

    @Override
    public void watch(String line) throws PlatformException {
        // Same path with kind 5 for a watched line; the argument order differs from notify.
        run(new ConversionTask(5, line, this));
    }

    @Override
    public void withdraw(String key) throws PlatformException {
        run(() -> {
            // A fresh NoticeManager per call; the notice is cancelled by its key.
            new NoticeManager(context).cancel(key);
            // The task must yield a value, so the lambda returns null.
            return null;
        });
    }

    @Override
    public boolean keepsListening() {
        // Reads a static flag of the service; the service itself is not called.
        return AttentionService.running;
    }

    /** Writes the package at path into an installer session and commits it; the system asks the person to confirm. */
    @Override
    public void installPackage(String path) throws PlatformException {
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        // A full install replaces the whole package rather than adding a split to it.
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        // Both the file stream and the session close on exit; closing a session after commit does
        // not cancel the install.
        try (InputStream in = new FileInputStream(path);
             PackageInstaller.Session session = installer.openSession(installer.createSession(params))) {
            // One entry named package, from offset 0, with length -1 for an unknown size.
            try (OutputStream out = session.openWrite("package", 0, -1)) {
                byte[] buffer = new byte[65536];
                // Copies in 64 KiB chunks until read returns -1; read gives 0 only for a
                // zero-length buffer.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // fsync makes the written bytes durable before the session is committed.
                session.fsync(out);
            }
            IntentFilter filter = new IntentFilter(INSTALL_STATUS);
            // From API 33 a runtime receiver must declare whether it is exported; not exported
            // keeps other apps' broadcasts out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(new InstallStatus(), filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // A new receiver for each install; each unregisters itself once its own install
                // ends.
                context.registerReceiver(new InstallStatus(), filter);
            }
            // Naming this package makes the status broadcast explicit, delivered only to this app.
            Intent status = new Intent(INSTALL_STATUS).setPackage(context.getPackageName());
            // FLAG_MUTABLE lets the installer add its status extras; request code 0 makes every
            // install share one PendingIntent.
            session.commit(PendingIntent.getBroadcast(context, 0, status, PendingIntent.FLAG_MUTABLE).getIntentSender());
        } catch (Exception e) {
            // A missing file, an installer error or a failed registration all reach the core as
            // Refused with the exception's text.
            throw new PlatformException.Refused(e.toString());
        }
    }

    private static void run(Task task) throws PlatformException {
        try {
            // Any Exception becomes Refused; an Error passes through unchanged.
            task.invoke();
        } catch (Exception e) {
            throw new PlatformException.Refused(e.toString());
        }
    }

    /** Shows the system's confirmation while an install waits on the person, and lets go once it ends. */
    static final class InstallStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status reads as failure, so only a real pending-user-action status opens
            // the prompt.
            if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE) == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                // A receiver's context is not an activity, so the prompt needs
                // FLAG_ACTIVITY_NEW_TASK to start.
                context.startActivity(((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                // Success, failure or abort all end the install, so the receiver stops listening;
                // a pending status keeps it for the final one.
                context.unregisterReceiver(this);
            }
        }
    }
}
