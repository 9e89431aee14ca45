/*
 * Declares a closeable, flushable byte destination that exposes a Timeout and accepts a counted
 * number of bytes from a Buffer; every operation but timeout may throw IOException.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Sink extends Closeable, Flushable {
    @Override
    void close() throws IOException;
    
    @Override
    void flush() throws IOException;
    
    @NotNull
    Timeout timeout();
    
    void write(@NotNull final Buffer source, final long byteCount) throws IOException;
}
