/*
 * A name value compared by its string alone, with hashCode matching equals; a null name fails on
 * use.
 */
package unnamed;

public final class SymbolName {
    public final String name;

    public SymbolName(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SymbolName && name.equals(((SymbolName) other).name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
