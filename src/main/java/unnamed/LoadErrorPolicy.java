/*
 * Decides how many times a loadable may be retried for a data type.
 */
package unnamed;

public interface LoadErrorPolicy {
    /** Integer.MIN_VALUE leaves it to the task. */
    int getMinimumLoadableRetryCount(int dataType);
}
