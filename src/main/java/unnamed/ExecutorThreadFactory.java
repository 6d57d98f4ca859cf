/*
 * Thread factory carrying two settings, a network-operations switch and an uncaught-failure
 * strategy, and making each thread run its task wrapped in a TaskRunnable.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes an executor's threads; each runs its task through TaskRunnable kind 5.
 */
public final class ExecutorThreadFactory implements ThreadFactory {
    public final boolean preventNetworkOperations;
    public final Strategy uncaughtThrowableStrategy;

    public ExecutorThreadFactory(boolean preventNetworkOperations, Strategy uncaughtThrowableStrategy) {
        this.preventNetworkOperations = preventNetworkOperations;
        this.uncaughtThrowableStrategy = uncaughtThrowableStrategy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Passes this factory along with the task; new Thread(Runnable) gives a default name and
        // copies daemon status and priority from the calling thread.
        return new Thread(new TaskRunnable(5, runnable, this));
    }

    /**
     * What becomes of a task's uncaught failure: LOG, which TaskRunnable does, is the only one.
     */
    public enum Strategy {
        LOG
    }
}
