/*
 * Describes one record property by its name, annotations, value type and index.
 */
package unnamed;

/**
 * A record property, read and written through its accessor by index.
 */
public final class RecordProperty {
    public final String name;
    public final AnnotationInfo[] annotations;
    public final ValueTypes type;
    public final int index;
    public final PropertyAccessor accessor;

    public RecordProperty(String name, AnnotationInfo[] annotations, ValueTypes type, int index, PropertyAccessor accessor) {
        this.name = name;
        this.annotations = annotations;
        this.type = type;
        this.index = index;
        this.accessor = accessor;
    }

    public void set(Object record, Object value) {
        // The property's own index tells the shared accessor which property of the record to
        // write, so the index must match the accessor's numbering.
        this.accessor.setProperty(this.index, record, value);
    }
}
