/*
 * Joins a string and any object; null on either side becomes "null".
 */
package unnamed;

public final class Strings {
    public static String concat(String first, Object second) {
        return first + second;
    }
}
