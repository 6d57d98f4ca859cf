/*
 * Holds the id under which listeners for an item are kept.
 */
package unnamed;

public final class ListenedItem {
    public final Object id;

    public ListenedItem(Object id) {
        this.id = id;
    }
}
