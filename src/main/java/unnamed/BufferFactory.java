/*
 * Wraps a buffer pool, exposing it as a final public field.
 */
package unnamed;

public final class BufferFactory {
    public final BufferPool pool;

    public BufferFactory(BufferPool pool) {
        this.pool = pool;
    }
}
