/*
 * Pairs a request with the executor its callback runs on, equal and hashed by the request only.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A request registered with a load and the executor its callback runs on; equal by request.
 */
public final class CallbackEntry {
    public final ResourceRequest request;
    public final Executor executor;

    public CallbackEntry(ResourceRequest request, Executor executor) {
        this.request = request;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object other) {
        // The executor is ignored, which lets LoadJob.removeCallback find an entry by building a
        // new one with any executor.
        return other instanceof CallbackEntry && request.equals(((CallbackEntry) other).request);
    }

    @Override
    public final int hashCode() {
        return request.hashCode();
    }
}
