/*
 * Carries the event listener that is told as producers finish this request.
 */
package unnamed;

public final class RequestContext {
    public final ProducerEventListener listener;

    public RequestContext(ProducerEventListener listener) {
        this.listener = listener;
    }
}
