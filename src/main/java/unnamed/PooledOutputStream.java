/*
 * Collects written bytes in a pooled array and trades it for a bigger pooled one when a write
 * won't fit. The array then goes either to a PooledBuffer or back to the pool on close.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes into a pooled array, moving to a larger one when full.
 */
public final class PooledOutputStream extends OutputStream {
    private final BufferPool pool;
    private byte[] bytes;
    private int count;

    public PooledOutputStream(BufferPool pool, int capacity) {
        this.pool = pool;
        this.bytes = pool.get(capacity);
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (count + len > bytes.length) {
            // Asks for twice what is needed: with count 10, a 10-byte write into a 16-byte array
            // asks for 40.
            byte[] larger = pool.get(2 * (count + len));
            System.arraycopy(bytes, 0, larger, 0, count);
            pool.release(bytes);
            bytes = larger;
        }
        System.arraycopy(b, off, bytes, count, len);
        count += len;
    }

    /** Hands the written bytes over to a buffer. */
    public PooledBuffer toByteBuffer() {
        PooledBuffer buffer = new PooledBuffer(pool, bytes, count);
        // Dropping the array keeps close from releasing what the buffer now owns, and no writes
        // may follow.
        bytes = null;
        return buffer;
    }

    @Override
    public void close() {
        if (bytes != null) {
            pool.release(bytes);
            bytes = null;
        }
    }
}
