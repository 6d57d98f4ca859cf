/*
 * Empty marker interface; NamedDeclaration extends it with a name and package.
 */
package unnamed;

public interface Declaration {
}
