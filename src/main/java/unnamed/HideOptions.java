/*
 * Holds the fade duration for a hide, fixed at construction.
 */
package unnamed;

public final class HideOptions {
    /** The fade's length in milliseconds. */
    public final long duration;

    public HideOptions(long duration) {
        this.duration = duration;
    }
}
