/*
 * Holds a menu, its view, the overflow popup and any pending open, with no behaviour of its own.
 */
package unnamed;

/**
 * Opens a menu's overflow items in a popup; an open waits in pendingOpenRunnable until it runs.
 */
public final class OverflowMenuPresenter {
    public final MenuModel menu;
    public final Object menuView;
    /**
     * Null until assigned.
     */
    public PopupHelper overflowPopup;
    public Runnable pendingOpenRunnable;

    public OverflowMenuPresenter(MenuModel menu, Object menuView) {
        this.menu = menu;
        this.menuView = menuView;
    }
}
