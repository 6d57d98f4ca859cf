/*
 * An ordering of declarations within an owner, tagged by an int kind.
 */
package unnamed;

/**
 * Compares two declarations met in an owner; getKind tells which answers it gives.
 */
public interface TypeComparator {
    int getKind();

    int compare(Declaration first, Declaration second, DeclarationOwner owner);
}
