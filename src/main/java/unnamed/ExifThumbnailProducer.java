/*
 * Holds a content resolver and a buffer factory passed in at construction, as final public fields.
 */
package unnamed;

import android.content.ContentResolver;

public final class ExifThumbnailProducer {
    public final ContentResolver contentResolver;
    public final BufferFactory bufferFactory;

    public ExifThumbnailProducer(ContentResolver contentResolver, BufferFactory bufferFactory) {
        this.contentResolver = contentResolver;
        this.bufferFactory = bufferFactory;
    }
}
