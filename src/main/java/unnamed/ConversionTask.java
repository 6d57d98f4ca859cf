/*
 * Runs one of several unrelated small jobs chosen by an integer kind, casting the two stored
 * objects to whatever that job needs. The jobs are image loading, notice posting, attention
 * service control, record field binding, map merging, listener dispatch, modal close handling and
 * a camera stream use-case check. invoke switches on kind once, and any value other than 0 to 12
 * falls to the camera check. Any Throwable raised inside a branch is rethrown unchanged through
 * sneakyThrow, so checked exceptions escape invoke without being declared or wrapped.
 */
package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.melbetra.belay.mobile.R;
import com.melbetra.belay.mobile.core.Notice;
import com.melbetra.belay.mobile.platform.AttentionService;
import com.facebook.react.views.modal.ReactModalHostManager;

import expo.modules.interfaces.imageloader.ImageLoaderInterface;
import expo.modules.kotlin.records.Field;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversionTask implements Task {
    /**
     * Selects the branch of invoke; it is fixed at construction.
     */
    public final int kind;
    /**
     * First operand, whose expected type depends on kind, for example a Context for kind 2 or a
     * TypeRef for kind 12.
     */
    public final Object target;
    /**
     * Second operand, cast per kind like target; a mismatched type throws ClassCastException
     * inside invoke.
     */
    public final Object argument;

    public ConversionTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // The argument must be a WeakReference; any other type throws
                    // ClassCastException, which leaves invoke through the catch below.
                    return new HostBinding((Host) this.target, (WeakReference) this.argument);

                // Removes the argument from the registry's entries and returns Unit whether or not
                // it was present.
                case 1:
                    ((TypeRegistry) this.target).entries.remove(this.argument);
                    return Unit.INSTANCE;
                case 2: {
                    ContentResolver contentResolver = ((Context) this.target).getContentResolver();
                    Uri uri = (Uri) this.argument;
                    // ImageDecoder exists only from Android P (API 28), so older devices fall back
                    // to MediaStore getBitmap; both read the content at the URI on the calling
                    // thread.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        return MediaStore.Images.Media.getBitmap(contentResolver, uri);
                    }
                    ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, uri);
                    return ImageDecoder.decodeBitmap(source);
                }
                case 3: {
                    ImageModule imageModule = (ImageModule) this.target;
                    Uri uri = (Uri) this.argument;
                    // The loader is looked up by its interface class in the app context's module
                    // registry; a missing entry and an object of another type both lead to the
                    // exception below.
                    Object loader = imageModule.contextHolder.getAppContext().moduleRegistry.modulesByInterface.get(ImageLoaderInterface.class);
                    ImageLoaderInterface imageLoader = loader instanceof ImageLoaderInterface ? (ImageLoaderInterface) loader : null;
                    if (imageLoader == null) {
                        throw new MissingModuleException("Module 'ImageLoader' not found. Are you sure all modules are linked correctly?", null);
                    }
                    // future.get blocks the calling thread until loading finishes; a load failure
                    // arrives as ExecutionException and is rethrown as FileLoadException for the
                    // URI's file form, while an interrupt leaves through the outer catch.
                    Future<Bitmap> future = imageLoader.loadImageForDisplayFromURL(uri.toString());
                    try {
                        return future.get();
                    } catch (ExecutionException e) {
                        throw new FileLoadException(UriFiles.toFile(uri), e);
                    }
                }
                case 4: {
                    NoticeController controller = (NoticeController) this.target;
                    Notice notice = (Notice) this.argument;
                    Context context = controller.context;
                    NoticeChannels.ensureChannels(context);
                    // The channel id is the kind prefixed with attention_, so a kind of waiting
                    // uses attention_waiting and gets the reminder category below, while every
                    // other kind gets status.
                    String channelId = Strings.concat("attention_", notice.getKind());
                    NoticeBuilder builder = new NoticeBuilder(context, channelId);
                    builder.notification.icon = R.drawable.belay_notice;
                    builder.title = NoticeBuilder.limitLength(notice.getTitle());
                    builder.subText = NoticeBuilder.limitLength(notice.getPlace());
                    builder.category = Equality.areEqual(notice.getKind(), "waiting") ? "reminder" : "status";
                    // Auto-cancel makes the notification go away once the user taps it.
                    builder.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    String link = notice.getLink();
                    // The key's hashCode is passed as the first argument with the link, so two
                    // notices with the same key pass the same number.
                    builder.contentIntent = NoticeChannels.contentIntent(notice.getKey().hashCode(), context, link);
                    // An empty body adds neither content text nor the expanded text style, leaving
                    // only title and place.
                    if (notice.getBody().length() > 0) {
                        builder.text = NoticeBuilder.limitLength(notice.getBody());
                        TextStyle style = new TextStyle(28, false);
                        style.bigText = NoticeBuilder.limitLength(notice.getBody());
                        builder.setStyle(style);
                    }
                    Notification notification = builder.build();
                    // A SecurityException while posting is caught and dropped, so the task still
                    // returns Unit.
                    try {
                        new NoticeManager(context).post(notice.getKey(), notification);
                    } catch (SecurityException unused) {
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    String line = (String) this.target;
                    Context context = ((NoticeController) this.argument).context;
                    // A null line means stop: the service is stopped and nothing is written to
                    // preferences.
                    if (line == null) {
                        context.stopService(new Intent(context, AttentionService.class));
                        return Unit.INSTANCE;
                    }
                    // The line is saved with apply before the start attempt, so it stays stored
                    // even when starting the service throws.
                    context.getSharedPreferences("belay.attention", Context.MODE_PRIVATE).edit().putString("line", line).apply();
                    try {
                        Intent intent = new Intent(context, AttentionService.class).putExtra("line", line);
                        // From Android O (API 26) the service is started as a foreground service
                        // through the helper; older versions use a plain startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextHelper.startForegroundService(context, intent);
                            return Unit.INSTANCE;
                        }
                        context.startService(intent);
                        return Unit.INSTANCE;
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from either start call is logged as a warning
                        // and swallowed, so this branch returns Unit on every path.
                        Log.w("belay", "the attention could not keep listening from the background", e);
                        return Unit.INSTANCE;
                    }
                }
                case 6:
                    // Both operands must be Strings; target goes first and argument second.
                    Messages.send((String) this.target, (String) this.argument);
                    return Unit.INSTANCE;
                case 7: {
                    // Builds field bindings from the record descriptor. A type without one ends in
                    // Failures.fail. Properties with no Field annotation are skipped.
                    BaseConverter converter = (RecordConverter) this.target;
                    ConverterProvider provider = (ConverterProvider) this.argument;
                    // The converter's type must be a TypeRef whose class type supplies the
                    // descriptor; the loop below keeps the descriptor's property order in the
                    // resulting list.
                    RecordDescriptor descriptor = ((TypeRef) converter.type).classType.getDescriptor();
                    Object result = null;
                    if (descriptor != null) {
                        RecordProperty[] properties = descriptor.properties;
                        ArrayList bindings = new ArrayList();
                        for (RecordProperty property : properties) {
                            AnnotationInfo[] annotations = property.annotations;
                            String propertyName = property.name;
                            int length = annotations.length;
                            int i = 0;
                            AnnotationInfo fieldAnnotation;
                            // Scans for the first Field annotation and stops at it; when none
                            // matches, fieldAnnotation ends null and the property gets no binding.
                            while (true) {
                                if (i >= length) {
                                    fieldAnnotation = null;
                                    break;
                                }
                                fieldAnnotation = annotations[i];
                                if (fieldAnnotation.annotationClass.equals(Field.class)) {
                                    break;
                                }
                                i++;
                            }
                            FieldBinding binding;
                            if (fieldAnnotation != null) {
                                // The key argument falls back to the property name when absent or
                                // empty: a Field with key "" on property size binds under size.
                                Object key = fieldAnnotation.arguments.getOrDefault("key", propertyName);
                                String keyText = (String) key;
                                String fieldKey = keyText.length() == 0 ? propertyName : keyText;
                                AnnotationInfo[] allAnnotations = property.annotations;
                                int allAnnotationCount = allAnnotations.length;
                                int j = 0;
                                boolean required;
                                // required is true if a RequiredField annotation sits anywhere in
                                // the property's annotation array.
                                while (true) {
                                    if (j >= allAnnotationCount) {
                                        required = false;
                                        break;
                                    }
                                    if (allAnnotations[j].annotationClass.equals(RequiredField.class)) {
                                        required = true;
                                        break;
                                    }
                                    j++;
                                }
                                ClassType classType = TypeMapper.toClassType(property.type);
                                IndexedFunction function = new IndexedFunction(12);
                                TypeRef typeRef = new TypeRef(classType, function);
                                // The setter refers to the property's set method and is registered
                                // before the field converter is obtained.
                                MethodReference setter = new MethodReference(2, property, RecordProperty.class, "set",
                                        "set(Ljava/lang/Object;Ljava/lang/Object;)V", 0, 0);
                                References.register(setter);
                                // Each field's converter comes from the provider, looked up by the
                                // field's own type.
                                Converter fieldConverter = provider.obtain(typeRef);
                                binding = new FieldBinding(fieldKey, typeRef, setter, fieldConverter, required);
                            } else {
                                binding = null;
                            }
                            if (binding != null) {
                                bindings.add(binding);
                            }
                        }
                        result = bindings;
                    } else {
                        // With no descriptor, result stays null and is returned only if
                        // Failures.fail returns.
                        Failures.fail("Introspectable data is required for IntrospectableRecordConversionStrategy");
                    }
                    return result;
                }
                case 8:
                    // The target's provider runs before the argument's; both results must be Maps,
                    // and merge receives them in that order.
                    return MapUtils.merge((Map) ((MapSource) this.target).provider.invoke(), (Map) ((MapSource) this.argument).provider.invoke());
                case 9: {
                    ListenerRegistry registry = (ListenerRegistry) this.target;
                    ListenedItem item = (ListenedItem) this.argument;
                    List listeners = null;
                    // The listener list is built while holding the registry's monitor, and the
                    // listeners are called after it is released, so no listener runs under that
                    // lock.
                    synchronized (registry) {
                        Map map = registry.listeners.get(item.id);
                        if (map != null) {
                            Collection values = map.values();
                            if (values != null) {
                                listeners = CollectionUtils.toList(values);
                            }
                        }
                        // An unknown item id or a null values collection leaves listeners null,
                        // and the empty list then makes the loop below run zero times.
                        if (listeners == null) {
                            listeners = EmptyItems.INSTANCE;
                        }
                    }
                    for (Function1 listener : (List<Function1>) listeners) {
                        // Every listener gets the same item in the list's order; an exception from
                        // one stops the rest and propagates out of invoke.
                        listener.invoke(item);
                    }
                    return Unit.INSTANCE;
                }
                case 10:
                    // Delegates to the static draw with the layer and canvas and returns its
                    // result as is.
                    return DrawingLayer.draw((DrawingLayer) this.target, (Canvas) this.argument);
                case 11: {
                    ModalHostView hostView = (ModalHostView) this.target;
                    CloseRequest request = (CloseRequest) this.argument;
                    RequestCloseListener listener = hostView.onRequestCloseListener;
                    Object closed = null;
                    // A back-key close needs this listener. Without it Failures.fail is called.
                    if (listener != null) {
                        CloseListener closeListener = (CloseListener) listener;
                        // The listener must be a CloseListener; its dispatcher, host context and
                        // view are passed together with the request.
                        ReactModalHostManager.dispatchRequestClose(closeListener.dispatcher, closeListener.hostContext, closeListener.view, request);
                        closed = Unit.INSTANCE;
                    } else {
                        Failures.fail("onRequestClose callback must be set if back key is expected to close the modal");
                    }
                    return closed;
                }
                case 12: {
                    TypeRef typeRef = (TypeRef) this.target;
                    ConverterProvider provider = (ConverterProvider) this.argument;
                    // Works like kind 7, but reads the properties from the class members of the
                    // type's classifier instead of a record descriptor, and returns a map from
                    // each property to its binding rather than a list.
                    ArrayList<PropertyRef> properties = ClassMembers.properties(ClassRefs.of(typeRef.classType.getClassifier()));
                    ArrayList pairs = new ArrayList();
                    for (PropertyRef property : properties) {
                        Iterator annotationIterator = property.getAnnotations().iterator();
                        Object annotation;
                        // Finds the first annotation that is a Field; when none matches,
                        // annotation ends null and the cast below yields a null field.
                        do {
                            if (!annotationIterator.hasNext()) {
                                annotation = null;
                                break;
                            }
                            annotation = annotationIterator.next();
                        } while (!(annotation instanceof Field));
                        Field field = (Field) annotation;
                        Pair pair;
                        if (field != null) {
                            // The converter is obtained from the property's return type before the
                            // key is resolved.
                            Converter propertyConverter = provider.obtain(TypeUtils.toTypeRef(property.getReturnType()));
                            String key = field.key();
                            // Unlike kind 7, a blank key also falls back, so a key of three spaces
                            // binds under the property name.
                            if (TextUtil.isBlank(key)) {
                                key = null;
                            }
                            if (key == null) {
                                key = property.getName();
                            }
                            Iterator requiredIterator = property.getAnnotations().iterator();
                            Object requiredAnnotation;
                            do {
                                if (!requiredIterator.hasNext()) {
                                    requiredAnnotation = null;
                                    break;
                                }
                                requiredAnnotation = requiredIterator.next();
                            } while (!(requiredAnnotation instanceof RequiredField));
                            // required is true when any annotation of the property is a
                            // RequiredField.
                            boolean required = requiredAnnotation != null;
                            PropertyBinding binding = new PropertyBinding(propertyConverter, key, required);
                            pair = new Pair<>(property, binding);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            pairs.add(pair);
                        }
                    }
                    // Properties without Field are absent from the map.
                    return MapUtils.toMap(pairs);
                }
                default: {
                    CameraSession session = (CameraSession) this.target;
                    List requestedSpecs = (List) this.argument;
                    CameraTraits traits = session.traits;
                    // getClass throws NullPointerException when the session has no traits.
                    traits.getClass();
                    boolean supported = false;
                    // Stream use cases are read only on Android 13 (API 33) and later; earlier
                    // versions return false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        long[] useCases = (long[]) traits.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                        // A null or empty use-case array also returns false.
                        if (useCases != null && useCases.length != 0) {
                            HashSet available = new HashSet();
                            for (long useCase : useCases) {
                                available.add(Long.valueOf(useCase));
                            }
                            // supported becomes true only if each requested spec's use case value
                            // is in the available set: with available {1, 4}, specs using 1 and 4
                            // give true, adding one using 2 gives false, and an empty request list
                            // gives true.
                            Iterator iterator = requestedSpecs.iterator();
                            while (true) {
                                if (iterator.hasNext()) {
                                    if (!available.contains(Long.valueOf(((StreamSpec) iterator.next()).useCase.value))) {
                                        break;
                                    }
                                } else {
                                    supported = true;
                                    break;
                                }
                            }
                            return Boolean.valueOf(supported);
                        }
                    }
                    return Boolean.FALSE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as those from image decoding or future.get leave invoke
            // unchanged, and unchecked ones are not wrapped either.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
