/*
 * Rethrows failures as unchecked and builds definitely-not-null forms of types.
 */
package unnamed;

public final class SharedHelpers {
    /**
     * Throws the failure as it is when unchecked, else wrapped in a RuntimeException.
     */
    public static RuntimeException propagate(Throwable thrown) {
        // Declared to return RuntimeException so callers can write throw propagate(e), but it
        // always throws itself.
        if (thrown instanceof RuntimeException) throw (RuntimeException) thrown;
        if (thrown instanceof Error) throw (Error) thrown;
        throw new RuntimeException(thrown);
    }

    /**
     * The definitely-not-null form of a type: a type parameter's type is wrapped, any other is made non-null.
     */
    public static UnwrappedTypeBase makeNotNull(UnwrappedTypeBase type, boolean isNullable) {
        if (type instanceof DefinitelyNotNullType) return type;
        UnwrappedTypeBase notNull = type.withNullability(false);
        if (notNull instanceof SimpleTypeBase) {
            DefinitelyNotNullType wrapped = new DefinitelyNotNullType((SimpleTypeBase) notNull, isNullable);
            // The wrapper is kept only for type parameters; other simple types and non-simple
            // types come back as plain non-null.
            if (wrapped.isTypeParameter()) return wrapped;
        }
        return notNull;
    }
}
