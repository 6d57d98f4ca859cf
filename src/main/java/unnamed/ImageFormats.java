/*
 * Names image formats as string constants, e.g. for EncodedImageData.imageFormat.
 */
package unnamed;

public final class ImageFormats {
    public static final String THUMBNAIL = "THUMBNAIL";
}
