// Stand-in for Material's SwipeDismissBehavior: the app reads its viewDragHelper as the app's own DragHelper,
// where the served class has another type. Only that field.
package com.google.android.material.behavior;

import unnamed.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper viewDragHelper;
}
