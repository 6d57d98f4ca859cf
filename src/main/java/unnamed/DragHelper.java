/*
 * Moves a view horizontally toward a target left edge in capped steps, one step per call, until it
 * lands there.
 */
package unnamed;

import android.view.View;

/**
 * Settles a captured view toward a final left edge, at most step pixels a frame.
 */
public final class DragHelper {
    public final View capturedView;
    public final int finalLeft;
    public final int step;

    public DragHelper(View capturedView, int finalLeft, int step) {
        this.capturedView = capturedView;
        this.finalLeft = finalLeft;
        this.step = step;
    }

    /**
     * Moves the view one step on; true while it has not yet arrived.
     */
    public final boolean continueSettling() {
        int dx = finalLeft - capturedView.getLeft();
        // Clamped to [-step, step]; e.g. left 0, finalLeft 25, step 10 moves by 10, 10, then 5.
        capturedView.offsetLeftAndRight(Math.max(-step, Math.min(step, dx)));
        // False once the view sits exactly at finalLeft; with step 0 a view elsewhere never moves.
        return capturedView.getLeft() != finalLeft;
    }
}
