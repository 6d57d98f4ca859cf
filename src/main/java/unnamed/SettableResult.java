/*
 * A CompletableFuture with set and setException; only the first completion counts, and later calls
 * return false.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A result filled once from outside, with a value or a failure; get() waits for it.
 */
public final class SettableResult extends CompletableFuture<Object> {
    public final boolean set(Object value) {
        return complete(value);
    }

    public final boolean setException(Throwable thrown) {
        return completeExceptionally(thrown);
    }
}
