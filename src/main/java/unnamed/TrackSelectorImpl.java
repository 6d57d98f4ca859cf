/*
 * Tells a listener to redo track selection when the spatializer changes, running it on the
 * caller's thread.
 */
package unnamed;

/**
 * A change that voids its selections tells the listener to select again.
 */
public final class TrackSelectorImpl {
    public final Runnable invalidationListener;

    public TrackSelectorImpl(Runnable invalidationListener) {
        this.invalidationListener = invalidationListener;
    }

    public void onSpatializerChanged() {
        invalidationListener.run();
    }
}
