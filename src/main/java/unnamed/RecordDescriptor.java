/*
 * Describes a record class through its annotations, its properties and its slots, all as given to
 * the constructor.
 */
package unnamed;

public final class RecordDescriptor {
    public final Class type;
    public final AnnotationInfo[] annotations;
    public final RecordProperty[] properties;
    public final SlotInfo[] slots;

    public RecordDescriptor(Class type, AnnotationInfo[] annotations, RecordProperty[] properties, SlotInfo[] slots) {
        this.type = type;
        this.annotations = annotations;
        this.properties = properties;
        this.slots = slots;
    }
}
