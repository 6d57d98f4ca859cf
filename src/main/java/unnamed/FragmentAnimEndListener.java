package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Removes the animated view from the container's transition when the animator ends, applies the
 * operation's final state, then marks the effect complete.
 */
public final class FragmentAnimEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;

    public final AnimatorEffect effect;

    public final boolean isPop;

    public final FragmentOperation operation;

    public final View view;

    public FragmentAnimEndListener(ViewGroup viewGroup2, View view2, boolean flag, FragmentOperation fragmentOperation, AnimatorEffect animatorEffect) {
        super();
        container = viewGroup2;
        view = view2;
        isPop = flag;
        operation = fragmentOperation;
        effect = animatorEffect;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        animator.getClass();
        // Ends the view transition first, so the container stops holding the view for the
        // animation before its final state is applied.
        container.endViewTransition(view);
        // The final state is applied only on a pop or when finalState is 3. Otherwise the view is
        // left as the animation put it.
        if (isPop || operation.finalState == 3) {
            int i = operation.finalState;
            View view2 = view;
            if (view2 != null) {
                ViewStateApplier.applyState(i, view2, container);
            } else {
                // A null view throws a NullPointerException here.
                throw null;
            }
        }
        // The effect completes only after the state above is applied.
        AnimatorEffect animatorEffect = effect;
        ((FragmentOperation) animatorEffect.animationInfo.operation).completeEffect(animatorEffect);
        if (FragmentManagerBase.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has ended.");
        }
    }
}
