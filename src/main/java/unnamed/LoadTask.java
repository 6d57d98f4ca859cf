/*
 * Per-task retry state: the default minimum retries, the latest error and how many errors
 * occurred.
 */
package unnamed;

import java.io.IOException;

public final class LoadTask {
    public final int defaultMinRetryCount;
    public IOException currentError;
    public int errorCount;

    public LoadTask(int defaultMinRetryCount) {
        this.defaultMinRetryCount = defaultMinRetryCount;
    }
}
