/*
 * Mutable slot that readData fills when it reports a format.
 */
package unnamed;

public final class FormatHolder {
    public Object format;
}
