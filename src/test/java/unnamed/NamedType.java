/*
 * Value-like simple type: each copy changes one property, and its text form lists the annotations
 * before the name.
 */
package unnamed;

/**
 * A plain simple type: its constructor, nullability and annotations. The app makes no type of its own,
 * so the tests give DefinitelyNotNullType this one to wrap.
 */
public final class NamedType extends SimpleTypeBase {
    public final TypeConstructor constructor;
    public final boolean nullable;
    public final TypeAttributes attributes;

    public NamedType(TypeConstructor constructor, boolean nullable, TypeAttributes attributes) {
        this.constructor = constructor;
        this.nullable = nullable;
        this.attributes = attributes;
    }

    @Override
    public final TypeConstructor getConstructor() {
        return constructor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public final SimpleTypeBase withNullability(boolean z) {
        // An unchanged nullability returns this same instance; otherwise the copy keeps the
        // constructor and attributes.
        return z == nullable ? this : new NamedType(constructor, z, attributes);
    }

    @Override
    public final SimpleTypeBase replaceAnnotations(TypeAttributes attributes) {
        // Always builds a new instance, even when the attributes are the same.
        return new NamedType(constructor, nullable, attributes);
    }

    @Override
    public final String toString() {
        String s = "";
        for (String a : attributes.annotations) s += "@" + a + " ";
        // Each annotation gets a leading @ and a trailing space, so annotations [A] on a nullable
        // T print as @A T?.
        return s + constructor.name + (nullable ? "?" : "");
    }
}
