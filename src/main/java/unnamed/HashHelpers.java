/*
 * One rolling-hash step; combine(1, 31, "a") gives (1 + 97) * 31 = 3038.
 */
package unnamed;

public final class HashHelpers {
    /**
     * (hash + the value's hash, 0 for null) * factor.
     */
    public static int combine(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
