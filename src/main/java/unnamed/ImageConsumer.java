/*
 * Callback side of image production; one request may deliver several results before the last.
 */
package unnamed;

/**
 * Receives what a producer makes: a result (status 1 marks the last one) or a failure.
 */
public interface ImageConsumer {
    void onNewResult(Object result, int status);

    void onFailure(Throwable thrown);
}
