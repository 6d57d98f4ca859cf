/*
 * Shows given content in a wrap-content popup window dropped down from a fixed anchor view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a menu's content in a popup window dropped down from its anchor view.
 */
public final class PopupHelper {
    public final PopupWindow window;
    public final View anchorView;

    public PopupHelper(View content, View anchorView) {
        this.window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchorView = anchorView;
    }

    public final boolean isShowing() {
        return window.isShowing();
    }

    public final void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        // Offsets apply only when useOffsets is set, so showPopup(10, 20, false, true) shows the
        // popup at offset 0, 0 from the anchor.
        window.showAsDropDown(anchorView, useOffsets ? xOffset : 0, useOffsets ? yOffset : 0);
    }
}
