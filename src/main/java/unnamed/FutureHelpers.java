/*
 * Reads the result of a future that must already be done, retrying through interrupts and passing
 * the interrupt on afterwards.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureHelpers {
    /**
     * The value of a finished future, waiting through interrupts; its failure comes as the ExecutionException.
     */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            // An unfinished future is a caller error: fail throws IllegalStateException naming it.
            Failures.fail("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // Some futures throw InterruptedException on an interrupted thread even when
                    // done; the loop retries until the value comes back.
                    return future.get();
                } catch (InterruptedException e) {
                    // The throw cleared the thread's interrupt flag, so it is remembered here.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Restores the interrupt flag, so callers still see it after the value or failure
                // returns.
                Thread.currentThread().interrupt();
            }
        }
    }
}
