/*
 * Holds the callback of a pending font request as an untyped final field.
 */
package unnamed;

/**
 * A font request in flight; callback waits for the typeface.
 */
public final class FontRequestState {
    public final Object callback;

    public FontRequestState(Object callback) {
        this.callback = callback;
    }
}
