/*
 * Ties a property key to the converter for its value and to whether it must be present.
 */
package unnamed;

public final class PropertyBinding {
    public final Converter converter;
    public final String key;
    public final boolean required;

    public PropertyBinding(Converter converter, String key, boolean required) {
        this.converter = converter;
        this.key = key;
        this.required = required;
    }
}
