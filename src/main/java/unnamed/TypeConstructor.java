/*
 * Pairs a type's printed name with its declaration; getDeclarationDescriptor returns the
 * declaration given at construction.
 */
package unnamed;

/**
 * What a type is made from: the printed name and the declaration behind it.
 */
public final class TypeConstructor {
    public final String name;
    public final Declaration descriptor;

    public TypeConstructor(String name, Declaration descriptor) {
        this.name = name;
        this.descriptor = descriptor;
    }

    public final Declaration getDeclarationDescriptor() {
        return descriptor;
    }
}
