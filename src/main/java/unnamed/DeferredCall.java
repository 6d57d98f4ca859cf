/*
 * Runnable that captures a holder and two flags when it is built, then on run passes the holder's
 * controller and both flags to StateController.update.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final StateHolder target;
    public final boolean enabled;
    public final boolean force;

    public DeferredCall(StateHolder holder, boolean enabled, boolean force) {
        this.target = holder;
        this.enabled = enabled;
        this.force = force;
    }

    public final void run() {
        StateController.update(this.target.controller, this.enabled, this.force);
    }
}
