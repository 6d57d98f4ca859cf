/*
 * Pairs a class type with an IndexedFunction, which may be null.
 */
package unnamed;

public final class TypeRef {
    public final ClassType classType;
    public final IndexedFunction function;

    public TypeRef(ClassType classType, IndexedFunction function) {
        this.classType = classType;
        this.function = function;
    }
}
