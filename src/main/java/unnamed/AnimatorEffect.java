/*
 * Ties an animator to the AnimationInfo, and so to the operation, that it runs for.
 */
package unnamed;

/**
 * An animator run for a fragment operation.
 */
public final class AnimatorEffect {
    public final AnimationInfo animationInfo;

    public AnimatorEffect(AnimationInfo info) {
        animationInfo = info;
    }
}
