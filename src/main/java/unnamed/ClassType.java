/*
 * Holds a class with the record descriptor that goes with it; the class is handed out widened to
 * Object.
 */
package unnamed;

/**
 * A class, with the record descriptor of it when it is an introspectable record.
 */
public final class ClassType {
    private final Class classifier;
    private final RecordDescriptor descriptor;

    public ClassType(Class classifier, RecordDescriptor descriptor) {
        this.classifier = classifier;
        this.descriptor = descriptor;
    }

    public RecordDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * Returned as Object, so callers turn it back into a Class, e.g. through ClassRefs.of.
     */
    public Object getClassifier() {
        return this.classifier;
    }
}
