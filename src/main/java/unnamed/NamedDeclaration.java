/*
 * A declaration that exposes its symbol name and its package name.
 */
package unnamed;

public interface NamedDeclaration extends Declaration {
    SymbolName getName();

    String getPackageName();
}
