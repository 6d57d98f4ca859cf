/*
 * Keeps released arrays in a list and serves each request first-fit in release order, with every
 * call holding the pool's lock.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Hands out byte arrays, reusing a released one when it is large enough.
 */
public final class BufferPool {
    private final ArrayList<byte[]> free = new ArrayList<>();

    public synchronized byte[] get(int size) {
        for (int i = 0; i < free.size(); i++) {
            // A larger array may come back, e.g. a released 4096-byte array for get(100), so
            // callers must track the size they asked for.
            if (free.get(i).length >= size) {
                return free.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void release(byte[] bytes) {
        free.add(bytes);
    }
}
