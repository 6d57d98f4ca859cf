/*
 * Pairs a host, held strongly, with a weak reference whose target may be collected at any time.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * Binds a host to a weakly held reference.
 */
public final class HostBinding {
    public final Host host;
    public final WeakReference reference;

    public HostBinding(Host host, WeakReference reference) {
        this.host = host;
        this.reference = reference;
    }
}
