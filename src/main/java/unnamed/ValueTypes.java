/*
 * Each value type keeps its boxed Java class, and FLOAT and NULLABLE_FLOAT both map to Float.
 */
package unnamed;

/**
 * The value types of record properties.
 */
public enum ValueTypes {
    STRING(String.class),
    FLOAT(Float.class),
    NULLABLE_FLOAT(Float.class),
    INT(Integer.class);

    public final Class type;

    ValueTypes(Class type) {
        this.type = type;
    }
}
