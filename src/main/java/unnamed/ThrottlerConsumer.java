/*
 * Forwards results and failures to the wrapped consumer. When the request ends, it frees the
 * throttler's slot or hands it on.
 */
package unnamed;

import android.util.Pair;

/**
 * Passes a throttled request's results on; once it is done the throttler's next waiting request
 * goes on in its place.
 */
public final class ThrottlerConsumer implements ImageConsumer {
    public final RequestThrottler producer;
    public final ImageConsumer consumer;

    public ThrottlerConsumer(RequestThrottler producer, ImageConsumer consumer) {
        this.producer = producer;
        this.consumer = consumer;
    }

    @Override
    public final void onNewResult(Object result, int status) {
        consumer.onNewResult(result, status);
        // Bit 1 of status marks the last result; earlier results leave the slot taken.
        if ((status & 1) != 0) {
            onRequestDone();
        }
    }

    @Override
    public final void onFailure(Throwable thrown) {
        consumer.onFailure(thrown);
        onRequestDone();
    }

    private void onRequestDone() {
        Pair next;
        synchronized (producer) {
            next = producer.waiting.poll();
            // The slot is freed only when nothing waits; otherwise it passes straight to the next
            // request, so running stays unchanged.
            if (next == null) {
                producer.running--;
                return;
            }
        }
        // Runs through the executor, outside the lock.
        producer.executor.execute(new TaskRunnable(-1, next, this));
    }
}
