/*
 * Passes a ready resource's value to a consumer target; it also holds a lock object and a recycle
 * check.
 */
package unnamed;

/**
 * A request for a loaded resource; when it is ready the resource's value goes to the target.
 */
public final class ResourceRequest {
    public final StateVerifier stateVerifier = new StateVerifier();
    public final Object requestLock = new Object();
    public final ValueConsumer target;

    public ResourceRequest(ValueConsumer target) {
        this.target = target;
    }

    public final void onResourceReady(EngineResource resource, Object dataSource) {
        target.accept(resource.value);
    }

    /**
     * Tracks whether the request was recycled; throwIfRecycled reports that through Failures.fail.
     */
    public static final class StateVerifier {
        public boolean recycled;

        public final void throwIfRecycled() {
            if (recycled) {
                Failures.fail("Already released");
            }
        }
    }
}
