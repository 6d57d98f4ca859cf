/*
 * Base type exposing its constructor, nullability mark and unwrapped form.
 */
package unnamed;

public abstract class TypeBase {
    public abstract TypeConstructor getConstructor();

    public abstract boolean isMarkedNullable();

    public abstract UnwrappedTypeBase unwrapType();
}
