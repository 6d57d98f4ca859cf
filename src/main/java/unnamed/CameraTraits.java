/*
 * Wraps camera characteristics and reads single values from them by key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A camera's characteristics.
 */
public final class CameraTraits {
    public final CameraCharacteristics characteristics;

    public CameraTraits(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * The raw key makes the value come back untyped, so callers cast it; it is null when the
     * device lacks the key.
     */
    public Object get(CameraCharacteristics.Key key) {
        return this.characteristics.get(key);
    }
}
