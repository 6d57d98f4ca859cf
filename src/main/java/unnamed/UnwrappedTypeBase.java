/*
 * Root for types with no wrapper left: unwrapping returns the same instance, and subclasses
 * rebuild nullability.
 */
package unnamed;

public abstract class UnwrappedTypeBase extends TypeBase {
    @Override
    public final UnwrappedTypeBase unwrapType() {
        return this;
    }

    public abstract UnwrappedTypeBase withNullability(boolean nullable);
}
