/*
 * Wraps a pooled byte array with its valid length and returns the array to the pool on close.
 */
package unnamed;

import java.io.Closeable;

/**
 * The first size bytes of a pooled array; closing gives the array back to the pool.
 */
public final class PooledBuffer implements Closeable {
    private final BufferPool pool;
    public byte[] data;
    public final int size;

    public PooledBuffer(BufferPool pool, byte[] data, int size) {
        this.pool = pool;
        this.data = data;
        this.size = size;
    }

    @Override
    public synchronized void close() {
        if (data != null) {
            pool.release(data);
            // Clearing data makes a second close a no-op, so the array is released only once.
            data = null;
        }
    }
}
