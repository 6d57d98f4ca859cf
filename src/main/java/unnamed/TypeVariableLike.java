package unnamed;

public interface TypeVariableLike {
    boolean hasErrorConstructor();

    /**
     * The type that stands in for this one once it is replaced by the given type.
     */
    UnwrappedTypeBase refineType(TypeBase type);
}
