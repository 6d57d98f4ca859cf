/*
 * Index-based get and set over record objects, with one index per property.
 */
package unnamed;

/**
 * Reads and writes a record's properties by index.
 */
public interface PropertyAccessor {
    Object getProperty(int index, Object o);

    void setProperty(int index, Object o, Object value);
}
