/*
 * Closeable, flushable byte destination that writes a counted number of bytes from a buffer and
 * exposes a timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    
    void flush();
    
    void close();
    
    void write(DataBuffer source, long byteCount);
    
    IoTimeout timeout();
}
