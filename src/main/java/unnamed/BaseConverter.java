/*
 * Base for converters; each keeps the type it converts in a final public field, set once by the
 * subclass constructor.
 */
package unnamed;

/**
 * A converter for values of one type.
 */
public abstract class BaseConverter {
    public final Object type;

    protected BaseConverter(Object type) {
        this.type = type;
    }
}
