/*
 * Lists a class's own non-static fields by reflection, each wrapped as a property reference.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public final class ClassMembers {
    /** The instance fields of the class, as properties. */
    public static ArrayList<PropertyRef> properties(Class type) {
        ArrayList<PropertyRef> properties = new ArrayList<>();
        // getDeclaredFields gives fields of any visibility declared on this class only, none
        // inherited, in no guaranteed order.
        for (Field field : type.getDeclaredFields()) {
            // Static fields are skipped, so constants never become properties.
            if (!Modifier.isStatic(field.getModifiers())) {
                properties.add(new PropertyRef(field));
            }
        }
        return properties;
    }
}
