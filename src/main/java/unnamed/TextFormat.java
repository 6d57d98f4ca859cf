/*
 * Starts a builder from first and appends second; a null first throws.
 */
package unnamed;

public final class TextFormat {
    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
