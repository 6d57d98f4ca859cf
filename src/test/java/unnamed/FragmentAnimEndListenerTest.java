/*
 * Fires an animation end on FragmentAnimEndListener and checks when the view's pending state gets
 * applied.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentAnimEndListenerTest {
    final FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
    final View view = new View(RuntimeEnvironment.getApplication());

    FragmentOperation end(boolean pop, int state) {
        // Each call builds an operation in the given state with one animator effect tied to it,
        // then ends that animation at once.
        FragmentOperation op = new FragmentOperation(state);
        AnimatorEffect effect = new AnimatorEffect(new AnimationInfo(op));
        op.effects.add(effect);
        new FragmentAnimEndListener(container, view, pop, op, effect).onAnimationEnd(new ValueAnimator());
        return op;
    }

    @Test
    public void endAppliesStateOnPopOrGone() {
        container.addView(view);
        // Without a pop, state 4 completes the operation but leaves the view visible, while state
        // 3 does make it gone. On a pop, state 1 removes the view from the container.
        assertTrue(end(false, 4).isComplete);
        assertEquals(View.VISIBLE, view.getVisibility());
        end(false, 3);
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(end(true, 1).isComplete);
        assertNull(view.getParent());
    }
}
