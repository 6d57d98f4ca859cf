/*
 * Told when a menu's mode changes, receiving that menu.
 */
package unnamed;

public interface MenuCallback {
    void onMenuModeChange(MenuModel menu);
}
