/*
 * Describes one annotation: its retention, its class and its argument values.
 */
package unnamed;

import java.util.Map;

public final class AnnotationInfo {
    /** The RetentionPolicy ordinal (2 for RUNTIME). */
    public final int retention;
    public final Class annotationClass;
    /**
     * Arguments are kept in a raw Map, exactly as passed in.
     */
    public final Map arguments;

    public AnnotationInfo(int retention, Class annotationClass, Map arguments) {
        this.retention = retention;
        this.annotationClass = annotationClass;
        this.arguments = arguments;
    }
}
