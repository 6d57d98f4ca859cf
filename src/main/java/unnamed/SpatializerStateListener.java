/*
 * Forwards both availability changes and enabled-state changes to the owning track selector's
 * onSpatializerChanged. The spatializer and the new boolean value are ignored.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final TrackSelectorImpl owner;

    public SpatializerStateListener(TrackSelectorImpl owner) {
        this.owner = owner;
    }

    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        this.owner.onSpatializerChanged();
    }

    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        this.owner.onSpatializerChanged();
    }
}
