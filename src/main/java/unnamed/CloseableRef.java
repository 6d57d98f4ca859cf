/*
 * Reference-counts a Closeable shared between holders: each clone adds a holder on one shared
 * atomic counter, each close drops one, and the value itself closes when the count reaches zero.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One holder's reference to a value; closing the last reference closes the value.
 */
public final class CloseableRef {
    public final Closeable value;
    private final AtomicInteger holders;
    /**
     * Per-reference flag, so closing the same reference twice drops only one holder.
     */
    private boolean closed;

    private CloseableRef(Closeable value, AtomicInteger holders) {
        this.value = value;
        this.holders = holders;
    }

    public static CloseableRef of(Closeable value) {
        return new CloseableRef(value, new AtomicInteger(1));
    }

    @Override
    public CloseableRef clone() {
        // The count rises before the new reference exists, so no other holder's close can reach
        // zero in between.
        holders.incrementAndGet();
        return new CloseableRef(value, holders);
    }

    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        // E.g. of() then clone() gives 2; closing both leaves 0, and only that last close closes
        // the value.
        if (holders.decrementAndGet() == 0) {
            try {
                value.close();
            } catch (IOException e) {
                throw SharedHelpers.propagate(e);
            }
        }
    }

    public static void closeSafely(CloseableRef ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
