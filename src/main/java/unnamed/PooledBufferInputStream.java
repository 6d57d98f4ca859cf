/*
 * Streams a pooled buffer's first size bytes straight from its array, so the buffer must stay open
 * while reading.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class PooledBufferInputStream extends ByteArrayInputStream {
    public PooledBufferInputStream(PooledBuffer buffer) {
        super(buffer.data, 0, buffer.size);
    }
}
