/*
 * Wraps a thread's previous uncaught exception handler: each crash is first recorded in the core
 * as formatted text, then handed on to the previous handler.
 */
package unnamed;

import com.melbetra.belay.mobile.core.Belay_mobileKt;

/** Records an uncaught exception in the core, then hands it to the previous handler. */
public final class ExceptionGuard implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public ExceptionGuard(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable thrown) {
        try {
            // Catching Throwable, not only Exception, lets even an Error while recording fall
            // through to the previous handler.
            Belay_mobileKt.recordCrash(ExceptionFormatter.format(thrown));
        } catch (Throwable th) {
            // A failure while recording must not hide the crash
        }
        // Without a previous handler the crash ends here once recorded, and the thread finishes.
        if (previous != null) {
            previous.uncaughtException(thread, thrown);
        }
    }
}
