/*
 * Base for on/off switches whose subclasses put a state into effect.
 */
package unnamed;

/**
 * Holds an on/off state; apply puts a new state into effect.
 */
public abstract class StateController {
    public boolean enabled;

    /**
     * Sets and applies the state, unless it is unchanged and the update is not forced.
     */
    public static void update(StateController controller, boolean enabled, boolean force) {
        if (controller.enabled == enabled && !force) return;
        // Stored before apply runs, so apply and later updates see the new state.
        controller.enabled = enabled;
        controller.apply(enabled);
    }

    protected abstract void apply(boolean enabled);
}
