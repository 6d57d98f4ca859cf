package unnamed;

/**
 * Tests for all-whitespace text; empty text counts as blank, and null throws.
 */
public final class TextUtil {
    public static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
