/*
 * Encoded image metadata over shared bytes held through a reference of its own.
 */
package unnamed;

/**
 * Encoded image bytes held through a reference of its own, with their format, rotation and size.
 */
public final class EncodedImageData {
    public final CloseableRef ref;
    public String imageFormat;
    public int rotationAngle;
    public int width;
    public int height;

    public EncodedImageData(CloseableRef ref) {
        // Cloning adds a holder, so the caller must still close its own reference.
        this.ref = ref.clone();
    }

    public static void closeSafely(EncodedImageData image) {
        if (image != null) {
            // Closes only this object's reference; the bytes close once every other holder has
            // closed too.
            image.ref.close();
        }
    }
}
