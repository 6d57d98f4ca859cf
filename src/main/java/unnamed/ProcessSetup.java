/*
 * Gives the process one early setup step: initialising the core bindings.
 */
package unnamed;

import com.melbetra.belay.mobile.core.Belay_mobileKt;

public final class ProcessSetup {
    /** Loads the core's library and checks it against the bindings. */
    public static void prepare() {
        Belay_mobileKt.uniffiEnsureInitialized();
    }
}
