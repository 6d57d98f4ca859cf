/*
 * Holds one StateController, fixed at construction.
 */
package unnamed;

public final class StateHolder {
    public final StateController controller;

    public StateHolder(StateController controller) {
        this.controller = controller;
    }
}
