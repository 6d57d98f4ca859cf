/*
 * An unwrapped type whose nullability and annotation changes return simple types again.
 */
package unnamed;

public abstract class SimpleTypeBase extends UnwrappedTypeBase {
    @Override
    public abstract SimpleTypeBase withNullability(boolean nullable);

    public abstract SimpleTypeBase replaceAnnotations(TypeAttributes attributes);
}
