/*
 * Declares a closeable byte origin that exposes a Timeout and reads into a Buffer, taking a long
 * byteCount and giving a long result.
 */
package okio;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Source extends Closeable {
    @NotNull
    Timeout timeout();
    
    long read(@NotNull final Buffer sink, final long byteCount) throws IOException;
    
    @Override
    void close() throws IOException;
}
