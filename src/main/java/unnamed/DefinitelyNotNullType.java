/*
 * Wraps a simple type in a definitely-not-null form. It forwards to the wrapped delegate and
 * carries the isNullable flag into every copy it makes. Replacing annotations or the delegate
 * builds a new wrapper with the same flag, and refineType hands the unwrapped type and the flag to
 * SharedHelpers.makeNotNull.
 */
package unnamed;

public final class DefinitelyNotNullType extends DelegatingType implements TypeVariableLike, NotNullTypeMarker {
    public final SimpleTypeBase delegate;

    public final boolean isNullable;

    public DefinitelyNotNullType(SimpleTypeBase delegate, boolean isNullable) {
        super();
        this.delegate = delegate;
        this.isNullable = isNullable;
    }

    @Override
    public final SimpleTypeBase getDelegate() {
        return delegate;
    }

    @Override
    public final boolean isTypeParameter() {
        if (delegate.getConstructor().getDeclarationDescriptor() instanceof TypeParamDescriptor) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final UnwrappedTypeBase refineType(TypeBase type) {
        return SharedHelpers.makeNotNull(type.unwrapType(), isNullable);
    }

    @Override
    public final SimpleTypeBase replaceAnnotations(TypeAttributes attributes) {
        // getClass throws NullPointerException for null attributes before any new wrapper is
        // built.
        attributes.getClass();
        return new DefinitelyNotNullType(delegate.replaceAnnotations(attributes), isNullable);
    }

    @Override
    public final DelegatingType replaceDelegate(SimpleTypeBase simpleType) {
        return new DefinitelyNotNullType(simpleType, isNullable);
    }

    @Override
    public final SimpleTypeBase withNullability(boolean nullable) {
        if (nullable) {
            return delegate.withNullability(nullable);
        }
        return this;
    }

    @Override // java.lang.Object
    public final String toString() {
        return delegate + " & Any";
    }
}
