/*
 * Applies a fragment view state change to a view and its container; a state number outside 1 to 4
 * leaves both untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewStateApplier {
    /**
     * Puts the view in a fragment state: 1 removed from the container, 2 visible (added to the
     * container when it has no parent), 3 gone, 4 invisible.
     */
    public static void applyState(int state, View view, ViewGroup container) {
        switch (state) {
            case 1:
                container.removeView(view);
                return;
            case 2:
                // Adding only while detached avoids Android's error for a child that already has a
                // parent, so applying state 2 twice is harmless.
                if (view.getParent() == null) container.addView(view);
                view.setVisibility(View.VISIBLE);
                return;
            case 3:
                view.setVisibility(View.GONE);
                return;
            case 4:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
