/*
 * Marks types that may be type parameters and gives their refined type after substitution.
 */
package unnamed;

public interface TypeVariableLike {
    boolean isTypeParameter();

    /**
     * The type that stands in for this one once it is replaced by the given type.
     */
    UnwrappedTypeBase refineType(TypeBase type);
}
