/*
 * Hands one finished resource to a set of requests: the constructor registers each request with a
 * direct executor, takes one hold on the resource and sets the pending count to the number of
 * requests; the hold is given back when that count reaches zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A finished load whose resource goes to each request registered for it. The job holds the resource
 * until the last pending callback is done.
 */
public final class LoadJob {
    public final Callbacks callbacks = new Callbacks();
    public final EngineResource engineResource;
    public final Object dataSource;
    public int pendingCallbacks;

    public LoadJob(EngineResource engineResource, Object dataSource, ResourceRequest... requests) {
        this.engineResource = engineResource;
        this.dataSource = dataSource;
        for (ResourceRequest request : requests) {
            // The list keeps equal requests as separate entries, and each one is counted as
            // pending.
            callbacks.entries.add(new CallbackEntry(request, SyncExecutors.DIRECT));
        }
        pendingCallbacks = requests.length;
        // One acquire for the whole job, not one per request; it is matched by the single release
        // in decrementPendingCallbacks.
        engineResource.acquire();
    }

    public final synchronized void removeCallback(ResourceRequest request) {
        // A fresh entry matches by request alone; only the first matching entry goes, and the
        // pending count is left as it is.
        callbacks.entries.remove(new CallbackEntry(request, SyncExecutors.DIRECT));
    }

    public final synchronized void decrementPendingCallbacks() {
        if (--pendingCallbacks == 0) {
            engineResource.release();
        }
    }

    public static final class Callbacks {
        public final List<CallbackEntry> entries = new ArrayList<>();
    }
}
