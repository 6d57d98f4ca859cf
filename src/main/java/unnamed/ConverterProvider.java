/*
 * Looks up the converter to use for a given type reference.
 */
package unnamed;

/**
 * Gives the converter for a type.
 */
public interface ConverterProvider {
    Converter obtain(TypeRef type);
}
