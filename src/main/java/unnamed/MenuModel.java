/*
 * Holds the callback told of this menu's mode changes.
 */
package unnamed;

public final class MenuModel {
    public final MenuCallback callback;

    public MenuModel(MenuCallback callback) {
        this.callback = callback;
    }
}
