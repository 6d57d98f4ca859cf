/*
 * Animator listener that finishes a fragment view's transition when the animator ends. It first
 * ends the container's view transition. It then applies the operation's final state to the view,
 * but only when popping or when that state is 3. Finally it completes the effect and, if verbose
 * logging is enabled, logs the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentAnimEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;

    public final AnimatorEffect effect;

    public final boolean isPop;

    public final FragmentOperation operation;

    public final View view;

    public FragmentAnimEndListener(ViewGroup container, View view, boolean isPop, FragmentOperation operation, AnimatorEffect effect) {
        super();
        this.container = container;
        this.view = view;
        this.isPop = isPop;
        this.operation = operation;
        this.effect = effect;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        // getClass throws NullPointerException if the animator is null.
        animator.getClass();
        container.endViewTransition(view);
        if (isPop || operation.finalState == 3) {
            if (view != null) {
                ViewStateApplier.applyState(operation.finalState, view, container);
            } else {
                throw null;
            }
        }
        // The effect is completed on the operation reached through the effect's own animationInfo,
        // not on this listener's operation field.
        effect.animationInfo.operation.completeEffect(effect);
        if (FragmentManagerBase.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has ended.");
        }
    }
}
