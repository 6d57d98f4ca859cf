/*
 * Tests several media pieces: EXIF thumbnail extraction, a progressive sample stream, frame and
 * transition equality, and spatializer callbacks. The test class itself acts as image consumer,
 * producer listener and runnable, so callbacks land in fields the assertions read.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import android.view.View;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest implements ImageConsumer, ProducerEventListener, Runnable {
    /**
     * result holds the last success or failure value, extra holds the producer's finish map or
     * error, and runs counts run calls.
     */
    Object result, extra;
    int runs;

    public void onNewResult(Object r, int s) { result = r; }
    public void onFailure(Throwable t) { result = t; }
    public void onProducerFinishWithSuccess(RequestContext c, String n, Map m) { extra = m; }
    public void onProducerFinishWithFailure(RequestContext c, String n, Throwable t, Map m) { extra = t; }
    public void run() { runs++; }

    /** A 4x2 JPEG; type > 0 adds an EXIF thumbnail (itself) and Orientation 6 (type 3) or "" (2). */
    Object thumbnailOf(int type) throws Exception {
        ByteArrayOutputStream t = new ByteArrayOutputStream(), b = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "jpg", t);
        byte[] j = t.toByteArray();
        var d = new DataOutputStream(b);
        d.writeShort(0xFFD8);
        if (type > 0) {
            d.writeShort(0xFFE1); d.writeShort(64 + j.length); d.writeBytes("Exif\0\0");
            d.writeInt(0x4D4D002A); d.writeInt(8);
            d.writeShort(1); d.writeShort(0x112); d.writeShort(type); d.writeInt(1); d.writeInt(6 << 16); d.writeInt(26);
            d.writeShort(2); d.writeShort(0x201); d.writeShort(4); d.writeInt(1); d.writeInt(56);
            d.writeShort(0x202); d.writeShort(4); d.writeInt(1); d.writeInt(j.length); d.writeInt(0);
            d.write(j);
        }
        // The image's own first two bytes are skipped because the stream already begins with its
        // two-byte start marker.
        d.write(j, 2, j.length - 2);
        var f = File.createTempFile("img", ".jpg");
        Files.write(f.toPath(), b.toByteArray());
        // The task reads the temp file named by the URI and reports through this object as
        // consumer and listener; the value stored in result is returned.
        new ExifThumbnailTask(new ExifThumbnailProducer(null, new BufferFactory(new BufferPool())), this, this,
                new RequestContext(this), new ImageRequestInfo(Uri.fromFile(f))).run();
        return result;
    }

    @Test public void exifThumbnail() throws Exception {
        var image = (EncodedImageData) thumbnailOf(3);
        assertEquals("THUMBNAIL 90 4x2 {createdThumbnail=true}",
                image.imageFormat + " " + image.rotationAngle + " " + image.width + "x" + image.height + " " + extra);
        assertNull(((PooledBuffer) image.ref.value).data);
        // Without EXIF the result is null and the map reports no thumbnail. Type 2 fails with a
        // NumberFormatException, which is handed to both the consumer and the listener.
        assertNull(thumbnailOf(0)); assertEquals("{createdThumbnail=false}", extra.toString());
        assertTrue(thumbnailOf(2) instanceof NumberFormatException); assertSame(result, extra);
    }

    @Test public void sampleStream() {
        var q = new TrackSampleQueue();
        var p = new ProgressivePeriod(new TrackSampleQueue[]{q}, type -> Integer.MIN_VALUE, 1);
        var s = new PeriodSampleStream(p, 0);
        var h = new FormatHolder(); var b = new DecoderInputBuffer();
        assertFalse(s.isReady());
        q.format = "audio";
        for (int t = 0; t < 30; t += 10) q.add(t, new byte[1]);
        // The stream is ready only after the queue has a format and samples at 0, 10 and 20.
        assertTrue(s.isReady());
        assertEquals(-5, s.readData(h, b, 0)); assertEquals("audio", h.format);
        // The first read hands out the format and later reads hand out samples. Skipping to 25
        // passes one sample, and the next read returns the sample at 20.
        assertEquals(-4, s.readData(h, b, 0)); assertEquals(1, s.skipData(25));
        assertEquals(-4, s.readData(h, b, 0)); assertEquals(20, b.timeUs);
        p.pendingDeferredRetry = true;
        // A pending deferred retry makes reads return -3 and leaves the stream not ready.
        assertEquals(-3, s.readData(h, b, 0));
        assertFalse(s.isReady());
        p.pendingReset = false; p.loadingFinished = true;
        assertEquals(-4, s.readData(h, b, 0)); assertEquals(4, b.flags);
        var task = p.loader.currentTask = new LoadTask(3);
        task.currentError = new IOException(); task.errorCount = 3;
        // With three errors on a task built with 3, nothing is thrown; a fourth error makes the
        // stored IOException surface.
        s.maybeThrowError();
        task.errorCount = 4;
        assertThrows(IOException.class, s::maybeThrowError);
    }

    @Test public void equalityAndText() {
        PrivFrame a = new PrivFrame("o", new byte[]{1}), b = new PrivFrame("o", new byte[]{1});
        assertEquals(a, b); assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new PrivFrame("o", new byte[]{2}));
        assertEquals("PRIV: owner=o", a.toString());
        var v = new View(RuntimeEnvironment.getApplication());
        TransitionValues x = new TransitionValues(v), y = new TransitionValues(v);
        x.values.put("k", 1); y.values.put("k", 1); y.transitions.add(a);
        // Equality compares values and ignores the transitions list, since y's extra transition
        // doesn't break it.
        assertEquals(x, y); assertEquals(x.hashCode(), y.hashCode());
        assertEquals("TransitionValues@" + Integer.toHexString(x.hashCode()) + ":\n    view = " + v + "\n    values:    k: 1\n", x.toString());
    }

    @Test public void spatializerChange() {
        var l = new SpatializerStateListener(new TrackSelectorImpl(this));
        l.onSpatializerAvailableChanged(null, true); l.onSpatializerEnabledChanged(null, false);
        // Each of the two spatializer callbacks runs the Runnable once, giving 2.
        assertEquals(2, runs);
    }
}
