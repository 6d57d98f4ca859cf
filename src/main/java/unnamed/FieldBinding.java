/*
 * Immutable description of one record field: its key, declared type, setter reference, converter
 * and whether the field must be present.
 */
package unnamed;

/**
 * Binds a record field to its key, type, setter and converter.
 */
public final class FieldBinding {
    public final String key;
    public final TypeRef type;
    /**
     * MethodReference.call finds the setter by name and arity, then invokes it on its bound
     * receiver.
     */
    public final MethodReference setter;
    public final Converter converter;
    public final boolean required;

    public FieldBinding(String key, TypeRef type, MethodReference setter, Converter converter, boolean required) {
        this.key = key;
        this.type = type;
        this.setter = setter;
        this.converter = converter;
        this.required = required;
    }
}
