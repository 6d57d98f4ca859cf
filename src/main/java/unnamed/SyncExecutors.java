/*
 * An executor that runs tasks inline, so a task's exception reaches the caller of execute.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SyncExecutors {
    /**
     * Runs each task at once on the calling thread.
     */
    public static final Executor DIRECT = Runnable::run;
}
