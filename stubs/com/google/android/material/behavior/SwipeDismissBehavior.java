// Stand-in for Material's SwipeDismissBehavior: the app reads its viewDragHelper as the app's own DragHelper,
// where the served class has another type. Only that field and the dismiss listener.
package com.google.android.material.behavior;

import android.view.View;
import unnamed.DragHelper;

/**
 * Unlike Material's class, this extends no CoordinatorLayout.Behavior.
 */
public class SwipeDismissBehavior {
    public DragHelper viewDragHelper;
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
