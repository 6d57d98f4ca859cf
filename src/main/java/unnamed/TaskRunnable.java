/*
 * Single Runnable type whose run dispatches on an integer kind, fixed at construction, to one of
 * nine unrelated jobs. Each job casts target and payload to the types its kind expects. Kind 0
 * copies a finished future's outcome into a settable result, 1 opens an overflow popup, 2
 * unregisters lifecycle callbacks, 3 delivers a typeface, and 4 hands a loaded resource to a
 * waiting request. Kind 5 runs a task under an optional network ban, 6 feeds target to a consumer,
 * 7 drives a swipe-dismiss settle, and any other kind restarts a throttled image request. Callers
 * must pair each kind with matching object types, or run fails with ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    /** Kind 7 only: whether the settle ends in a dismiss that the behavior's listener hears of. */
    private boolean dismiss;

    /**
     * The only constructor that sets dismiss; the other two leave it false.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.kind = 7;
        this.target = behavior;
        this.payload = view;
        this.dismiss = dismiss;
    }

    // The boolean only tells this overload apart from the (int, Object, Object) one.
    public TaskRunnable(Object target, Object payload, int kind, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Argument order differs from the four-argument constructor: kind comes first, then payload,
     * then target.
     */
    public TaskRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final SettableResult resultFuture = (SettableResult) target;
                Object result;
                try {
                    // An ExecutionException passes on its cause, or itself when the cause is null;
                    // a RuntimeException or Error from getDone passes on unchanged, and only a
                    // normal return reaches set.
                    result = FutureHelpers.getDone((Future) payload);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        resultFuture.setException(e);
                        return;
                    } else {
                        resultFuture.setException(cause);
                        return;
                    }
                } catch (RuntimeException e) {
                    resultFuture.setException(e);
                    return;
                } catch (Error e) {
                    resultFuture.setException(e);
                    return;
                }
                resultFuture.set(result);
                return;
            case 1:
                PopupHelper popup = (PopupHelper) payload;
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) target;
                MenuModel menu = presenter.menu;
                // The menu callback hears of the mode change before any popup is shown.
                if (menu != null) {
                    MenuCallback callback = menu.callback;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                }
                View view = (View) presenter.menuView;
                // The popup is handled only while the menu view is attached to a window. An
                // already showing popup is just recorded, and one with no anchor is neither shown
                // nor recorded.
                if (view != null && view.getWindowToken() != null) {
                    if (popup.isShowing()) {
                        presenter.overflowPopup = popup;
                    } else if (popup.anchorView != null) {
                        popup.showPopup(0, 0, false, false);
                        presenter.overflowPopup = popup;
                    }
                }
                // Cleared whether or not the popup opened.
                presenter.pendingOpenRunnable = null;
                return;
            case 2:
                ((Application) payload).unregisterActivityLifecycleCallbacks((ActivityCallbacks) target);
                return;
            case 3:
                Typeface typeface = (Typeface) target;
                FontCallback fontCallback = (FontCallback) ((FontRequestState) payload).callback;
                // Nothing happens when the request has no callback.
                if (fontCallback != null) {
                    fontCallback.onTypefaceRetrieved(typeface);
                    return;
                }
                return;
            case 4:
                LoadJob job = (LoadJob) target;
                ResourceRequest request = (ResourceRequest) payload;
                request.stateVerifier.throwIfRecycled();
                // The request lock is taken before the job lock. Delivery happens only if this
                // request is still registered as a direct-executor callback. The resource is
                // acquired before onResourceReady, and a throwing callback is wrapped in
                // CallbackException.
                synchronized (request.requestLock) {
                    synchronized (job) {
                        if (job.callbacks.entries.contains(new CallbackEntry(request, SyncExecutors.DIRECT))) {
                            job.engineResource.acquire();
                            try {
                                request.onResourceReady(job.engineResource, job.dataSource);
                            } catch (Throwable thrown) {
                                throw new CallbackException(thrown);
                            }
                            job.removeCallback(request);
                        }
                        // Runs whether or not this request was delivered, but not when the
                        // callback threw, because the throw leaves both locks first.
                        job.decrementPendingCallbacks();
                    }
                }
                return;
            case 5:
                ExecutorThreadFactory factory = (ExecutorThreadFactory) target;
                if (factory.preventNetworkOperations) {
                    // When the factory forbids network use, this thread gets a StrictMode policy
                    // that kills the process on any network call, and it is set before the task
                    // runs.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) payload).run();
                } catch (Throwable thrown) {
                    factory.uncaughtThrowableStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", thrown);
                        return;
                    }
                    return;
                }
                break;
            case 6:
                ((ValueConsumer) payload).accept(target);
                return;
            case 7:
                // A null drag helper counts as already settled.
                DragHelper dragHelper = ((SwipeDismissBehavior) target).viewDragHelper;
                // While continueSettling returns true, this same runnable is posted for the next
                // frame; once it has settled, a dismissing settle tells the listener.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((View) payload).postOnAnimation(this);
                    return;
                }
                SwipeDismissBehavior.OnDismissListener listener = ((SwipeDismissBehavior) target).listener;
                if (dismiss && listener != null) {
                    listener.onDismiss((View) payload);
                }
                return;
            default:
                // Default kind: target is a throttler consumer, and payload pairs the original
                // consumer with its request context. The throttling producer is reported as
                // finished, then the request goes to the input producer under a new
                // ThrottlerConsumer that wraps the original consumer.
                final RequestThrottler throttler = ((ThrottlerConsumer) target).producer;
                final Pair pair = (Pair) payload;
                final ImageConsumer consumer = (ImageConsumer) pair.first;
                final RequestContext context = (RequestContext) pair.second;
                context.listener.onProducerFinishWithSuccess(context, "ThrottlingProducer", null);
                throttler.inputProducer.produceResults(new ThrottlerConsumer(throttler, consumer), context);
                return;
        }
    }

    public final String toString() {
        // Only kind 0 puts its target, the settable result, into the string.
        switch (this.kind) {
            case 0:
                return TaskRunnable.class.getSimpleName() + "," + this.target;
            default:
                return super.toString();
        }
    }
}
