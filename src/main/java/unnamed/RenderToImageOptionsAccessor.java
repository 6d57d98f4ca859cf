/*
 * Describes the four fields of RenderToImageOptions for record conversion and reads or writes them
 * by index. The static descriptor lists each property with its Field annotation, value type, index
 * and this accessor. getProperty and setProperty switch on that same index, so 0 is fontFamily, 1
 * is size, 2 is lineHeight and 3 is color.
 */
package unnamed;

import expo.modules.font.RenderToImageOptions;
import expo.modules.kotlin.records.Field;

public final class RenderToImageOptionsAccessor
        implements PropertyAccessor {

    /**
     * Built once when the class loads; its property indices must stay in step with the switch
     * cases below, or reads and writes reach the wrong field.
     */
    public static final RecordDescriptor descriptor;

    static {
        // One accessor instance is shared by every property of the record.
        RenderToImageOptionsAccessor accessor = new RenderToImageOptionsAccessor();
        descriptor = new RecordDescriptor(
                RenderToImageOptions.class,
                new AnnotationInfo[]{
                        new AnnotationInfo(2, RecordAnnotation.class, EmptyArgumentMap.INSTANCE)
                },
                new RecordProperty[]{
                        new RecordProperty("fontFamily", new AnnotationInfo[]{
                                new AnnotationInfo(2, Field.class, EmptyArgumentMap.INSTANCE)
                        }, ValueTypes.STRING, 0, accessor),
                        new RecordProperty("size", new AnnotationInfo[]{
                                new AnnotationInfo(2, Field.class, EmptyArgumentMap.INSTANCE)
                        }, ValueTypes.FLOAT, 1, accessor),
                        new RecordProperty("lineHeight", new AnnotationInfo[]{
                                new AnnotationInfo(2, Field.class, EmptyArgumentMap.INSTANCE)
                        }, ValueTypes.NULLABLE_FLOAT, 2, accessor),
                        new RecordProperty("color", new AnnotationInfo[]{
                                new AnnotationInfo(2, Field.class, EmptyArgumentMap.INSTANCE)
                        }, ValueTypes.INT, 3, accessor),
                },
                new SlotInfo[]{
                        new SlotInfo(3),
                        new SlotInfo(3),
                        new SlotInfo(3),
                        new SlotInfo(3),
                        new SlotInfo(3),
                        new SlotInfo(3),
                        new SlotInfo(3),
                        new SlotInfo(3),
                });
    }

    @Override
    public Object getProperty(int index, Object record) {
        // An index outside 0 to 3 goes to Failures.fail and yields null if that call returns.
        switch (index) {
            case 0: {
                // A null record throws NullPointerException before the cast.
                record.getClass();
                return ((RenderToImageOptions) record).getFontFamily();
            }
            case 1: {
                record.getClass();
                return ((RenderToImageOptions) record).getSize();
            }
            case 2: {
                record.getClass();
                return ((RenderToImageOptions) record).getLineHeight();
            }
            case 3: {
                record.getClass();
                return ((RenderToImageOptions) record).getColor();
            }
        }
        Failures.fail(String.valueOf(index));
        return null;
    }

    @Override
    public void setProperty(int index, Object record, Object value) {
        switch (index) {
            case 0: {
                // A null value throws NullPointerException here, so fontFamily, size and color
                // never receive null; a value of the wrong boxed type throws ClassCastException.
                value.getClass();
                ((RenderToImageOptions) record).fontFamily = (String) value;
                return;
            }
            case 1: {
                value.getClass();
                ((RenderToImageOptions) record).size = (Float) value;
                return;
            }
            case 2: {
                // lineHeight accepts null
                ((RenderToImageOptions) record).lineHeight = (Float) value;
                return;
            }
            case 3: {
                value.getClass();
                ((RenderToImageOptions) record).color = (Integer) value;
                return;
            }
        }
        // Unknown indices fail as in getProperty, and nothing is written.
        Failures.fail(String.valueOf(index));
    }
}
