/*
 * Runnable holding a mode and a host. Whatever the mode, run calls the host's runPending, because
 * case 0 and default do the same thing.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
    public final int mode;
    public final TaskHost target;

    public DelegatingRunnable(int mode, TaskHost host) {
        this.mode = mode;
        this.target = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.runPending();
                return;
            default:
                this.target.runPending();
                return;
        }
    }
}
