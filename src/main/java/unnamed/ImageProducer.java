/*
 * Producer side paired with ImageConsumer; a request context travels with each call.
 */
package unnamed;

/**
 * Makes results for a request and hands them to the consumer.
 */
public interface ImageProducer {
    void produceResults(ImageConsumer consumer, RequestContext context);
}
