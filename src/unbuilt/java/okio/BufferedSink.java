/*
 * Declares a buffered byte destination that is both a Sink and a WritableByteChannel, so an
 * implementation must also provide the channel's write(ByteBuffer) and isOpen. Its write methods
 * take raw arrays, ByteStrings, Sources, numbers of several widths and strings with an optional
 * charset and index range. Nearly all of them return a BufferedSink, so calls can be chained.
 */
package okio;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import org.jetbrains.annotations.NotNull;

public interface BufferedSink extends Sink, WritableByteChannel {
    /**
     * The deprecated buffer() is kept beside getBuffer(), which the annotation names as its
     * replacement; both are declared to return a Buffer.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "moved to val: use getBuffer() instead", replaceWith = @ReplaceWith(expression = "buffer", imports = {}))
    @NotNull
    Buffer buffer();
    
    @NotNull
    Buffer getBuffer();
    
    @NotNull
    BufferedSink emit() throws IOException;
    
    @NotNull
    BufferedSink emitCompleteSegments() throws IOException;
    
    @NotNull
    OutputStream outputStream();
    
    @Override
    void flush() throws IOException;
    
    @NotNull
    BufferedSink write(@NotNull final Source source, final long byteCount) throws IOException;
    
    @NotNull
    BufferedSink write(@NotNull final ByteString byteString, final int offset, final int byteCount) throws IOException;
    
    @NotNull
    BufferedSink write(@NotNull final byte[] source) throws IOException;
    
    @NotNull
    BufferedSink write(@NotNull final byte[] source, final int offset, final int byteCount) throws IOException;
    
    /**
     * writeAll is the only write method here that returns a long instead of the sink, so it cannot
     * sit in the middle of a call chain.
     */
    long writeAll(@NotNull final Source source) throws IOException;
    
    /**
     * writeByte, writeShort and their Le variants take an int, while writeLong and writeLongLe
     * take a long, so byte and short values are passed widened to int.
     */
    @NotNull
    BufferedSink writeByte(final int value) throws IOException;
    
    @NotNull
    BufferedSink writeByteString(@NotNull final ByteString byteString) throws IOException;
    
    @NotNull
    BufferedSink writeCodePoint(final int codePoint) throws IOException;
    
    @NotNull
    BufferedSink writeDecimalLong(final long value) throws IOException;
    
    @NotNull
    BufferedSink writeHexadecimalLong(final long value) throws IOException;
    
    @NotNull
    BufferedSink writeInt(final int value) throws IOException;
    
    @NotNull
    BufferedSink writeIntLe(final int value) throws IOException;
    
    @NotNull
    BufferedSink writeLong(final long value) throws IOException;
    
    @NotNull
    BufferedSink writeLongLe(final long value) throws IOException;
    
    @NotNull
    BufferedSink writeShort(final int value) throws IOException;
    
    @NotNull
    BufferedSink writeShortLe(final int value) throws IOException;
    
    /**
     * Four string writers: two take a beginIndex/endIndex range, two take a Charset, and writeUtf8
     * takes only the string.
     */
    @NotNull
    BufferedSink writeString(@NotNull final String string, final int beginIndex, final int endIndex, @NotNull final Charset charset) throws IOException;
    
    @NotNull
    BufferedSink writeString(@NotNull final String string, final int beginIndex, final int endIndex) throws IOException;
    
    @NotNull
    BufferedSink writeString(@NotNull final String string, @NotNull final Charset charset) throws IOException;
    
    @NotNull
    BufferedSink writeUtf8(@NotNull final String string) throws IOException;
}
