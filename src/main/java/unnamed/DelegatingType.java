/*
 * A simple type forwarding its constructor to a delegate; subclasses supply the delegate and a way
 * to build a copy on another one.
 */
package unnamed;

/**
 * A simple type that stands on another one, its delegate.
 */
public abstract class DelegatingType extends SimpleTypeBase {
    public abstract SimpleTypeBase getDelegate();

    public abstract DelegatingType replaceDelegate(SimpleTypeBase simpleType);

    @Override
    public TypeConstructor getConstructor() {
        return getDelegate().getConstructor();
    }
}
