/*
 * Static helpers: the app's build mode, null-safe equality, and a trap for calls to reified inline
 * functions.
 */
package unnamed;

public final class Equality {
    /**
     * The build mode the app runs in, set once at start.
     */
    public static BuildMode mode;

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and a null never equals a non-null; otherwise the first value's
        // equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Stands where an inline function with a reified type was called without being inlined.
     */
    public static void unsupported() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }
}
