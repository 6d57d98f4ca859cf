/*
 * Base for producer work that computes a result and reports success or failure to the listener and
 * the consumer. The result is disposed afterwards.
 */
package unnamed;

import java.util.Map;

/**
 * Makes a result when run, tells the listener and hands the result to the consumer as the last one.
 */
public abstract class StatefulRunnable implements Runnable {
    public final ImageConsumer consumer;
    public final ProducerEventListener listener;
    public final RequestContext context;
    public final String producerName;

    public StatefulRunnable(ImageConsumer consumer, ProducerEventListener listener, RequestContext context, String producerName) {
        this.consumer = consumer;
        this.listener = listener;
        this.context = context;
        this.producerName = producerName;
    }

    @Override
    public final void run() {
        Object result;
        try {
            result = getResult();
        } catch (Exception e) {
            // Only Exceptions are caught, and Errors pass up; no result exists here, so nothing is
            // disposed.
            listener.onProducerFinishWithFailure(context, producerName, e, null);
            consumer.onFailure(e);
            return;
        }
        try {
            listener.onProducerFinishWithSuccess(context, producerName, getExtraMap(result));
            // Status 1 marks the result as the last one, which ThrottlerConsumer reads as the
            // request being done.
            consumer.onNewResult(result, 1);
        } finally {
            // Runs even if the listener or the consumer throws, so a result once made is always
            // disposed.
            disposeResult(result);
        }
    }

    public abstract Object getResult() throws Exception;

    public abstract void disposeResult(Object result);

    public abstract Map getExtraMap(Object result);
}
