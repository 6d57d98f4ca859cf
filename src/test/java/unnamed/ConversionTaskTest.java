/*
 * Checks ConversionTask one kind at a time. run builds a task from a kind number, a target and an
 * argument, and returns what invoke gives. The helpers build record properties, annotations and
 * stream specs, and bind feeds a descriptor through kind 7 to get its field bindings.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import expo.modules.font.RenderToImageOptions;
import expo.modules.interfaces.imageloader.ImageLoaderInterface;
import expo.modules.kotlin.records.Field;
import java.io.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConversionTaskTest {
    /**
     * Opts has a required field a with a blank key, a field keyed k, and an unannotated c, to show
     * which members kind 12 binds and under what key.
     */
    static class Opts { @Field(key = " ") @RequiredField int a; @Field(key = "k") String b; int c; }

    static Object run(int kind, Object target, Object argument) { return new ConversionTask(kind, target, argument).invoke(); }
    static RecordProperty prop(String name, AnnotationInfo... a) { return new RecordProperty(name, a, ValueTypes.INT, 0, null); }
    static AnnotationInfo ann(Class type, String key) { return new AnnotationInfo(2, type, Map.of("key", key)); }
    static StreamSpec spec(long useCase) { return new StreamSpec(new StreamUseCase(useCase)); }
    /**
     * A provider that has no converter for any type.
     */
    static ConverterProvider none = t -> null;
    static List<FieldBinding> bind(RecordDescriptor d) { return (List) run(7, new RecordConverter(new TypeRef(new ClassType(null, d), null)), none); }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void kind2DecodesTheBitmapBehindAUri() throws IOException {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "k2.png");
        // Native graphics mode makes the PNG real, so kind 2 must actually decode the 3-pixel-wide
        // image the URI points at.
        try (FileOutputStream out = new FileOutputStream(png)) { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        assertEquals(3, ((Bitmap) run(2, RuntimeEnvironment.getApplication(), Uri.fromFile(png))).getWidth());
    }

    @Test
    public void simpleKinds() {
        Host host = new Host();
        assertSame(host, ((HostBinding) run(0, host, null)).host);
        TypeRegistry types = new TypeRegistry();
        types.entries.put(Host.class, 1);
        // Kind 1 drops the given class from the registry's entries.
        run(1, types, Host.class);
        assertTrue(types.entries.isEmpty());
        // Kind 8 merges the target map with the argument's map; on the shared key b, the
        // argument's 3 replaces 2.
        assertEquals(Map.of("a", 1, "b", 3, "c", 4), run(8, new MapSource(() -> Map.of("a", 1, "b", 2)), new MapSource(() -> Map.of("b", 3, "c", 4))));
        ListenerRegistry r = new ListenerRegistry();
        List<Object> seen = new ArrayList<>();
        ListenedItem item = new ListenedItem(7);
        r.listeners.put(7, Map.of("x", (Function1<Object, Object>) seen::add));
        // Kind 9 passes the item to each listener registered under its id, here 7.
        run(9, r, item);
        assertEquals(List.of(item), seen);
        Bitmap b = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        ColorDrawable d = new ColorDrawable(Color.RED);
        d.setBounds(0, 0, 2, 2);
        // Kind 10 draws the layer's drawable onto the canvas, so the red 2x2 bounds fill pixel (1,
        // 1).
        run(10, new DrawingLayer(d), new Canvas(b));
        assertEquals(Color.RED, b.getPixel(1, 1));
        ModalHostView view = new ModalHostView();
        // Kind 11 throws while the view has no close listener; once a listener is set, it is
        // called with the view.
        assertThrows(IllegalStateException.class, () -> run(11, view, new CloseRequest()));
        view.onRequestCloseListener = new CloseListener((n, v) -> seen.add(v), new HostContext(), view);
        run(11, view, new CloseRequest());
        assertEquals(List.of(item, view), seen);
    }

    @Test
    public void loadsThroughTheImageLoader() {
        AppContext app = new AppContext();
        ImageModule module = new ImageModule(new AppContextHolder(app));
        Uri uri = Uri.parse("file:///x.png");
        // Kind 3 needs an ImageLoaderInterface in the module registry. Without one it throws
        // MissingModuleException, a completed future gives its bitmap, and a failed future becomes
        // FileLoadException.
        assertThrows(MissingModuleException.class, () -> run(3, module, uri));
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        Map<Class, Object> m = app.moduleRegistry.modulesByInterface;
        m.put(ImageLoaderInterface.class, (ImageLoaderInterface) u -> CompletableFuture.completedFuture(b));
        assertSame(b, run(3, module, uri));
        m.put(ImageLoaderInterface.class, (ImageLoaderInterface) u -> CompletableFuture.failedFuture(new IOException()));
        assertThrows(FileLoadException.class, () -> run(3, module, uri));
    }

    @Test
    public void bindsRecordFields() throws Exception {
        FieldBinding size = bind(RenderToImageOptionsAccessor.descriptor).get(1);
        // Index 1 of the options descriptor is size, which is not required, and its setter writes
        // the object's size.
        assertEquals("size false", size.key + " " + size.required);
        RenderToImageOptions o = new RenderToImageOptions();
        size.setter.call(o, 2f);
        assertEquals(2f, o.size, 0);
        RecordProperty[] props = {prop("a", ann(Field.class, "k"), ann(RequiredField.class, "")), prop("b", ann(Field.class, "")), prop("c", ann(Field.class, " ")), prop("d")};
        List<String> keys = new ArrayList<>();
        for (FieldBinding b : bind(new RecordDescriptor(null, null, props, null))) keys.add(b.key + b.required);
        // Kind 7 takes a non-empty key as it is and uses the property name for an empty key. The
        // blank key stays blank, RequiredField sets required, and d, which has no annotation, is
        // left out.
        assertEquals(List.of("ktrue", "bfalse", " false"), keys);
        assertThrows(IllegalStateException.class, () -> bind(null));
        keys.clear();
        // Kind 12 binds the Opts class itself: a comes back under its own name and required, b
        // comes back under k, and c is absent.
        for (Object b : ((Map) run(12, TypeUtils.toTypeRef(Opts.class), none)).values()) keys.add(((PropertyBinding) b).key + ((PropertyBinding) b).required);
        assertEquals(Set.of("atrue", "kfalse"), new HashSet<>(keys));
    }

    @Test
    public void checksStreamUseCases() {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(c).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, new long[]{1, 2});
        CameraSession s = new CameraSession(new CameraTraits(c));
        List<StreamSpec> wanted = List.of(spec(2), spec(1));
        // The camera offers use cases 1 and 2. Kind 13 is true when all wanted use cases are
        // offered, in any order, and kind -1 is false for use case 3.
        assertEquals(true, run(13, s, wanted));
        assertEquals(false, run(-1, s, List.of(spec(3))));
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            // At SDK 30 the same check gives false; the original level is restored afterwards.
            assertEquals(false, run(13, s, wanted));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void accessesOptionsByIndex() {
        RenderToImageOptionsAccessor a = new RenderToImageOptionsAccessor();
        RenderToImageOptions o = new RenderToImageOptions();
        Object[] values = {"serif", 12f, null, 5};
        for (int i = 0; i < 4; i++) {
            a.setProperty(i, o, values[i]);
            assertEquals(values[i], a.getProperty(i, o));
        }
        // All four indices round-trip, including null at index 2; index 4 is out of range and
        // throws.
        assertThrows(IllegalStateException.class, () -> a.getProperty(4, o));
    }
}
