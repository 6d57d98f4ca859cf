/*
 * Serves as a base for nodes that each carry one value, fixed at construction.
 */
package unnamed;

public abstract class AbstractNode {
    public final Object value;

    protected AbstractNode(Object value) {
        this.value = value;
    }
}
