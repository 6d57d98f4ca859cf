/*
 * Abstract node base whose only constructor always passes null to the parent constructor.
 */
package unnamed;

public abstract class BaseEntry extends AbstractNode {
    public static final int NO_FLAGS = 0;

    protected BaseEntry() {
        super(null);
    }
}
