/*
 * Callbacks told when a named producer finishes a request, with its context and extra details.
 */
package unnamed;

import java.util.Map;

public interface ProducerEventListener {
    void onProducerFinishWithSuccess(RequestContext context, String producerName, Map extraMap);

    void onProducerFinishWithFailure(RequestContext context, String producerName, Throwable thrown, Map extraMap);
}
