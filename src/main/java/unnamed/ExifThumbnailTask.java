/*
 * Reads the EXIF thumbnail embedded in a local image and turns it into an encoded image. getResult
 * resolves the request URI to a path and opens an ExifInterface, either from a readable file or,
 * for content URIs, from an asset descriptor. It copies the thumbnail bytes into a pooled buffer
 * and wraps that buffer together with a rotation angle and the decoded size. A null result means
 * no thumbnail. disposeResult closes a produced image, and getExtraMap reports whether one was
 * created.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Pair;

import com.facebook.imageutils.BitmapUtil;
import com.facebook.imageutils.JfifUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public final class ExifThumbnailTask extends StatefulRunnable {
    public final ExifThumbnailProducer producer;

    public final ImageRequestInfo imageRequest;

    public ExifThumbnailTask(ExifThumbnailProducer producer, ImageConsumer consumer, ProducerEventListener listener, RequestContext context, ImageRequestInfo request) {
        super(consumer, listener, context, "LocalExifThumbnailProducer");
        this.producer = producer;
        imageRequest = request;
    }

    @Override
    public final Object getResult() {
        ExifInterface exifInterface;
        Uri uri = this.imageRequest.sourceUri;
        ContentResolver contentResolver = producer.contentResolver;
        // A null path skips all reading, which leaves the result null.
        String path = UriHelpers.getRealPathFromUri(contentResolver, uri);
        if (path != null) {
            try {
                File file = new File(path);
                // A file that exists and is readable is opened by path; otherwise only a content
                // URI is tried through the resolver, and any other scheme yields no interface.
                if (file.exists() && file.canRead()) {
                    exifInterface = new ExifInterface(path);
                } else {
                    AssetFileDescriptor descriptor;
                    if ("content".equals(UriHelpers.getSchemeOrNull(uri))) {
                        try {
                            descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                        } catch (FileNotFoundException unused) {
                            descriptor = null;
                        }
                    } else {
                        descriptor = null;
                    }
                    if (descriptor != null) {
                        FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                        try {
                            exifInterface = new ExifInterface(fileDescriptor);
                        } finally {
                            // The descriptor is closed once the interface is built, and also if
                            // construction throws.
                            descriptor.close();
                        }
                    } else {
                        exifInterface = null;
                    }
                }
            } catch (IOException unused) {
                // Read failures are swallowed and count as no thumbnail.
                exifInterface = null;
            } catch (StackOverflowError unused) {
                // A stack overflow inside the ExifInterface constructor is logged and also counts
                // as no thumbnail, so the task does not fail.
                LogHelper.logError(ExifThumbnailProducer.class, "StackOverflowError in ExifInterface constructor");
                exifInterface = null;
            }
        } else {
            exifInterface = null;
        }
        if (exifInterface == null || !exifInterface.hasThumbnail()) {
            return null;
        }
        byte[] thumbnail = exifInterface.getThumbnail();
        BufferFactory factory = producer.bufferFactory;
        // The pooled stream is created with the thumbnail's length and closed in finally after
        // toByteBuffer has taken the bytes; an IOException from the copy is rethrown unchecked
        // through propagate.
        PooledOutputStream stream = new PooledOutputStream(factory.pool, thumbnail.length);
        PooledBuffer buffer;
        try {
            stream.write(thumbnail, 0, thumbnail.length);
            buffer = stream.toByteBuffer();
        } catch (IOException e) {
            throw SharedHelpers.propagate(e);
        } finally {
            stream.close();
        }
        // Width and height come from decoding the buffer's image header; a null pair leaves both
        // at -1.
        Pair decodeDimensions = BitmapUtil.decodeDimensions(new PooledBufferInputStream(buffer));
        String orientation = exifInterface.getAttribute("Orientation");
        // getClass throws if the Orientation tag is missing, and parseInt throws on a non-numeric
        // tag; the tag then maps to degrees, for example tag 6 gives 90.
        orientation.getClass();
        int rotationAngle = JfifUtil.getAutoRotateAngleFromOrientation(Integer.parseInt(orientation));
        int width = decodeDimensions != null ? ((Integer) decodeDimensions.first).intValue() : -1;
        int height = decodeDimensions != null ? ((Integer) decodeDimensions.second).intValue() : -1;
        CloseableRef ref = CloseableRef.of(buffer);
        EncodedImageData image;
        try {
            image = new EncodedImageData(ref);
        } catch (Throwable th) {
            // If construction throws, ref is closed before the throwable is rethrown; on success
            // the local ref is closed right after the image is built.
            CloseableRef.closeSafely(ref);
            throw th;
        }
        ref.close();
        // Tagged as a thumbnail format and given the rotation and size worked out above.
        image.imageFormat = ImageFormats.THUMBNAIL;
        image.rotationAngle = rotationAngle;
        image.width = width;
        image.height = height;
        return image;
    }

    @Override
    public final void disposeResult(Object result) {
        // Takes a value returned by getResult and closes it through EncodedImageData.closeSafely.
        EncodedImageData.closeSafely((EncodedImageData) result);
    }

    @Override
    public final Map getExtraMap(Object result) {
        // Reports createdThumbnail as "true" or "false", depending on whether getResult produced
        // an image.
        return MapHelpers.of("createdThumbnail", Boolean.toString(result != null));
    }
}
