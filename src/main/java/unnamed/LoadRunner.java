/*
 * Mutable state of a loader: the task it is running and any fatal error.
 */
package unnamed;

import java.io.IOException;

public final class LoadRunner {
    public IOException fatalError;
    public LoadTask currentTask;
}
