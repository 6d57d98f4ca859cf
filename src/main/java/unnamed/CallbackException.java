/*
 * Wraps a callback's failure as an unchecked exception, kept as its cause.
 */
package unnamed;

/**
 * A failure thrown by a request's callback, passed on.
 */
public final class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super(cause);
    }
}
