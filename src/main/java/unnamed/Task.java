/*
 * A one-method interface that StepRunner calls once to compute its value.
 */
package unnamed;

/**
 * A deferred computation; invoke() runs it and gives its result.
 */
public interface Task<T> {
    T invoke();
}
