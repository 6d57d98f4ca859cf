/*
 * Holds the fragment operation that an animation belongs to.
 */
package unnamed;

public final class AnimationInfo {
    public final FragmentOperation operation;

    public AnimationInfo(FragmentOperation operation) {
        this.operation = operation;
    }
}
