/*
 * Builds type references from classes and tests whether a declaration is in the kotlin package.
 */
package unnamed;

public final class TypeUtils {
    /** The type reference of a property's class. */
    public static TypeRef toTypeRef(Class type) {
        return new TypeRef(new ClassType(type, null), null);
    }

    /** Whether the declaration is one of the language's own, declared in the kotlin package or under it. */
    public static boolean isBuiltin(NamedDeclaration declaration) {
        String packageName = declaration.getPackageName();
        // The dot in the prefix keeps a package such as kotlinx out.
        return packageName.equals("kotlin") || packageName.startsWith("kotlin.");
    }
}
