/*
 * Builds a ClassType from a ValueTypes' type, passing null for the rest.
 */
package unnamed;

public final class TypeMapper {
    public static ClassType toClassType(ValueTypes type) {
        return new ClassType(type.type, null);
    }
}
