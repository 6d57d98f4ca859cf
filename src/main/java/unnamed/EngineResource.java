/*
 * Wraps a loaded value with a holder count that acquire and release change by one under the
 * object's lock.
 */
package unnamed;

/**
 * A loaded resource with a count of those holding it.
 */
public final class EngineResource {
    public final Object value;
    public int acquired;

    public EngineResource(Object value) {
        this.value = value;
    }

    public final synchronized void acquire() {
        acquired++;
    }

    public final synchronized void release() {
        acquired--;
    }
}
