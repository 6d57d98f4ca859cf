/*
 * Casts a classifier object to Class, failing with ClassCastException if it is not one.
 */
package unnamed;

public final class ClassRefs {
    public static Class of(Object classifier) {
        return (Class) classifier;
    }
}
