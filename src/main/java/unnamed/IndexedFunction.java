/*
 * Keeps its selecting index as a final public field.
 */
package unnamed;

/**
 * A function picked by index.
 */
public final class IndexedFunction {
    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }
}
