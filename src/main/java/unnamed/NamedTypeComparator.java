/*
 * Compares two declarations by name and built-in status and returns one of three fixed codes;
 * getKind reports 3.
 */
package unnamed;

public final class NamedTypeComparator implements TypeComparator {
    @Override
    public final int getKind() {
        return 3;
    }

    @Override
    public final int compare(Declaration first, Declaration second, DeclarationOwner owner) {
        // A null declaration throws NullPointerException here.
        first.getClass();
        second.getClass();
        // Both must be named with equal names: the result is 1 when both are built-in and 2 when
        // exactly one is; unnamed declarations, different names or no built-in give 3.
        if ((second instanceof NamedDeclaration) && (first instanceof NamedDeclaration)) {
            NamedDeclaration namedSecond = (NamedDeclaration) second;
            SymbolName secondName = namedSecond.getName();
            NamedDeclaration namedFirst = (NamedDeclaration) first;
            if (Equality.areEqual(secondName, namedFirst.getName())) {
                if (TypeUtils.isBuiltin(namedSecond) && TypeUtils.isBuiltin(namedFirst)) {
                    return 1;
                }
                if (TypeUtils.isBuiltin(namedSecond) || TypeUtils.isBuiltin(namedFirst)) {
                    return 2;
                }
            }
        }
        return 3;
    }
}
