package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * A bitmap being loaded; get() blocks until it is there.
 */
public interface BitmapFuture {
    Object get() throws InterruptedException, ExecutionException;
}
