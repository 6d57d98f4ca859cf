/*
 * A first-in, first-out queue of deferred tasks, drained on demand.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps tasks posted for later; runPending runs those waiting, in order.
 */
public final class TaskHost {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public final void runPending() {
        // Polls until the queue is empty, so tasks added while running also run in this call.
        Runnable task;
        while ((task = pending.poll()) != null) task.run();
    }
}
