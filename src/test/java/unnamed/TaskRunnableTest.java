/*
 * Runs TaskRunnable and nearby helpers under Robolectric, one test per integer kind the runnable
 * is built with, plus the thread factory and the request throttler. Each test builds the
 * collaborators that kind needs, calls run() directly on the test thread, and checks the side
 * effects left behind. Callbacks append to got, so the order of its entries is the order in which
 * the code delivered them.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * JUnit makes a new test instance per method, so this list starts empty in every test.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * The activity is fully set up before the FrameLayout becomes its content view, so the
     * returned view is attached to a window; kind1 relies on that difference and kind7 on its
     * layout position.
     */
    FrameLayout attached() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout v = new FrameLayout(a);
        a.setContentView(v);
        return v;
    }

    @Test
    public void kind0() throws Exception {
        SettableResult r = new SettableResult();
        new TaskRunnable(0, CompletableFuture.completedFuture("v"), r).run();
        assertEquals("v", r.get());
        r = new SettableResult();
        new TaskRunnable(0, CompletableFuture.failedFuture(new IOException()), r).run();
        // A failed future must reach get() as an ExecutionException whose cause is the original
        // IOException.
        try { r.get(); fail(); } catch (ExecutionException e) { assertTrue(e.getCause() instanceof IOException); }
    }

    @Test
    public void kind1() {
        View anchor = attached();
        var a = anchor.getContext();
        // Two passes: the attached anchor as the menu view, then a detached new View; only the
        // attached pass may show the popup and store it, but both must clear pendingOpenRunnable
        // and report the menu.
        for (View menuView : new View[]{anchor, new View(a)}) {
            MenuModel menu = new MenuModel(got::add);
            OverflowMenuPresenter p = new OverflowMenuPresenter(menu, menuView);
            PopupHelper popup = new PopupHelper(new View(a), anchor);
            p.pendingOpenRunnable = new TaskRunnable(1, popup, p);
            p.pendingOpenRunnable.run();
            assertEquals(menuView == anchor, popup.isShowing());
            assertEquals(menuView == anchor ? popup : null, p.overflowPopup);
            assertNull(p.pendingOpenRunnable);
            // Removing the menu empties got again before the next pass.
            assertSame(menu, got.remove(0));
        }
    }

    @Test
    public void kinds236() {
        var app = RuntimeEnvironment.getApplication();
        ActivityCallbacks cb = new ActivityCallbacks();
        app.registerActivityLifecycleCallbacks(cb);
        new TaskRunnable(2, app, cb).run();
        // The field is private to Application, so reflection is the only way to check that kind 2
        // unregistered cb.
        assertFalse(ReflectionHelpers.<List<?>>getField(app, "mActivityLifecycleCallbacks").contains(cb));
        new TaskRunnable(3, new FontRequestState((FontCallback) got::add), Typeface.DEFAULT).run();
        new TaskRunnable(6, (ValueConsumer) got::add, "x").run();
        // Both values arrive in call order, which shows kinds 3 and 6 deliver synchronously inside
        // run().
        assertEquals(Arrays.asList(Typeface.DEFAULT, "x"), got);
    }

    @Test
    public void kind4() {
        ResourceRequest req = new ResourceRequest(got::add), other = new ResourceRequest(got::add);
        EngineResource res = new EngineResource("img");
        LoadJob job = new LoadJob(res, "disk", req, other);
        new TaskRunnable(4, req, job).run();
        // other is removed before its run, so only req gets "img" and the resource is acquired
        // once.
        job.removeCallback(other);
        new TaskRunnable(4, other, job).run();
        assertEquals(Arrays.asList("img"), got);
        assertEquals(1, res.acquired);
        ResourceRequest bad = new ResourceRequest(v -> { throw new IllegalStateException(); });
        job = new LoadJob(res, "disk", bad);
        try { new TaskRunnable(4, bad, job).run(); fail(); } catch (CallbackException e) {
            // After a failing callback the entry must stay registered and the pending count must
            // stay at 1.
            assertEquals(1, job.callbacks.entries.size());
            assertEquals(1, job.pendingCallbacks);
        }
    }

    @Test
    public void kind5() throws Exception {
        Thread t = new ExecutorThreadFactory(true, ExecutorThreadFactory.Strategy.LOG).newThread(() -> {
            got.add(StrictMode.getThreadPolicy().toString());
            throw new IllegalStateException("boom");
        });
        t.start();
        // join() makes the thread finish before the assertions read got and the log.
        t.join();
        assertNotEquals(StrictMode.ThreadPolicy.LAX.toString(), got.get(0));
        assertEquals("boom", ShadowLog.getLogsForTag("GlideExecutor").get(0).throwable.getMessage());
    }

    @Test
    public void kind7() {
        View v = attached();
        SwipeDismissBehavior b = new SwipeDismissBehavior();
        // The assertions expect the first run to move the view to 10 and the work left on the main
        // looper to carry it to 25.
        b.viewDragHelper = new DragHelper(v, 25, 10);
        b.listener = got::add;
        new TaskRunnable(b, v, false).run();
        assertEquals(10, v.getLeft());
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(25, v.getLeft());
        assertTrue(got.isEmpty());
        // The listener fires only with true as the third argument; the false run leaves got empty.
        new TaskRunnable(b, v, true).run();
        assertEquals(List.of(v), got);
    }

    @Test
    public void kindDefault() {
        List<ImageConsumer> started = new ArrayList<>();
        // With one slot and a direct executor, the second produceResults waits until the first
        // started consumer gets a result; then "a" reaches out, the listener reports
        // "ThrottlingProducer", and the queued request starts.
        RequestThrottler t = new RequestThrottler((c, ctx) -> started.add(c), 1, SyncExecutors.DIRECT);
        ImageConsumer out = new ImageConsumer() {
            public void onNewResult(Object r, int s) { got.add(r); }
            public void onFailure(Throwable e) { }
        };
        RequestContext ctx = new RequestContext(new ProducerEventListener() {
            public void onProducerFinishWithSuccess(RequestContext c, String name, Map m) { got.add(name); }
            public void onProducerFinishWithFailure(RequestContext c, String name, Throwable e, Map m) { }
        });
        t.produceResults(out, ctx);
        t.produceResults(out, ctx);
        assertEquals(1, started.size());
        started.get(0).onNewResult("a", 1);
        assertEquals(2, started.size());
        started.get(1).onNewResult("b", 1);
        assertEquals(Arrays.asList("a", "ThrottlingProducer", "b"), got);
    }
}
