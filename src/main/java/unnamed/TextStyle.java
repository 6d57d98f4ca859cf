/*
 * Holds one mutable field, bigText, which is null until set.
 */
package unnamed;

/** The expanded big text of a notice. The arguments are the style's kind id and summary flag, which big text does not use. */
public final class TextStyle {
    public CharSequence bigText;

    public TextStyle(int kind, boolean summarySet) {
    }
}
