/*
 * Supplies a one-element immutable list holding a new AppModule on each call.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ProviderLoader {
    /** The app's module providers: its own module is the only one. */
    public static List<AppModule> load() {
        return Collections.singletonList(new AppModule());
    }
}
