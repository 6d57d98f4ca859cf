/*
 * Tracks a fragment view change by its target state and the animator effects still pending.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A change of a fragment's view to finalState; it is complete once all its effects are.
 */
public final class FragmentOperation {
    public final int finalState;
    public final List<AnimatorEffect> effects = new ArrayList<>();
    public boolean isComplete;

    public FragmentOperation(int state) {
        finalState = state;
    }

    public final void completeEffect(AnimatorEffect effect) {
        // Removing an effect that is not in the list still runs the empty check below.
        effects.remove(effect);
        // completeEffect never resets the flag; an operation with no effects becomes complete on
        // its first completeEffect call.
        if (effects.isEmpty()) isComplete = true;
    }
}
