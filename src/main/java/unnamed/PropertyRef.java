/*
 * Exposes a reflected field's annotations, type and name.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * A property seen through its field.
 */
public final class PropertyRef {
    public final Field field;

    public PropertyRef(Field field) {
        this.field = field;
    }

    public List<Annotation> getAnnotations() {
        // Arrays.asList gives a fixed-size list, so adding or removing throws.
        return Arrays.asList(this.field.getAnnotations());
    }

    public Class getReturnType() {
        // The field's declared type serves as the property type.
        return this.field.getType();
    }

    public String getName() {
        return this.field.getName();
    }
}
