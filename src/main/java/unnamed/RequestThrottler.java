/*
 * Caps concurrent requests to an inner producer. Extra requests queue, and ThrottlerConsumer
 * starts them as running ones finish.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Lets at most maxRequests requests through to inputProducer at once; the rest wait in turn.
 */
public final class RequestThrottler implements ImageProducer {
    public final ImageProducer inputProducer;
    public final int maxRequests;
    public final Executor executor;
    /**
     * Held-back requests as consumer and context pairs, oldest first, guarded by this object's
     * lock.
     */
    public final ArrayDeque<Pair> waiting = new ArrayDeque<>();
    /**
     * Requests passed on and not yet done, guarded by the same lock.
     */
    public int running;

    public RequestThrottler(ImageProducer inputProducer, int maxRequests, Executor executor) {
        this.inputProducer = inputProducer;
        this.maxRequests = maxRequests;
        this.executor = executor;
    }

    @Override
    public final void produceResults(ImageConsumer consumer, RequestContext context) {
        synchronized (this) {
            if (running >= maxRequests) {
                waiting.add(Pair.create(consumer, context));
                return;
            }
            running++;
        }
        // Called outside the lock so a slow producer does not hold up other callers; with
        // maxRequests 2, a third concurrent call waits in the queue.
        inputProducer.produceResults(new ThrottlerConsumer(this, consumer), context);
    }
}
