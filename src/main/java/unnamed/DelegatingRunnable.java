package unnamed;

public final class DelegatingRunnable implements Runnable {
    public final int mode;
    public final TaskHost target;

    public DelegatingRunnable(int i, TaskHost host) {
        this.mode = i;
        this.target = host;
    }

    /**
     * Both modes call runPending, so mode does not change the behavior.
     */
    @Override
    public final void run() {
        int mode = this.mode;
        TaskHost target = this.target;
        switch (mode) {
            case 0:
                target.runPending();
                return;
            default:
                target.runPending();
                return;
        }
    }
}
