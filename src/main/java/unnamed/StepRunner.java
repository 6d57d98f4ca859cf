/*
 * Computes a value from a Task on the first getValue call and caches it.
 */
package unnamed;

/** Runs its step once, on first use from any thread, and keeps the result. */
public final class StepRunner {
    private Task<?> step;
    private Object value;

    public StepRunner(Task<?> step) {
        this.step = step;
    }

    public final synchronized Object getValue() {
        if (step != null) {
            value = step.invoke();
            // A throwing step leaves this set, so the next call tries again.
            step = null;
        }
        return value;
    }
}
