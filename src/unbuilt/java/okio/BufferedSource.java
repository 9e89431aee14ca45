/*
 * Declares a buffered byte origin that is both a Source and a ReadableByteChannel, so
 * implementations also provide read(ByteBuffer) and isOpen. It groups searches (indexOf,
 * indexOfElement, rangeEquals), typed reads of numbers, byte arrays, ByteStrings and strings, line
 * reads, and buffering controls (request, require, skip, peek). indexOf and indexOfElement return
 * long, while the byte-array read overloads return int.
 */
package okio;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

public interface BufferedSource extends Source, ReadableByteChannel {
    /**
     * buffer() is deprecated at warning level in favour of getBuffer(); both are declared to
     * return a Buffer.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "moved to val: use getBuffer() instead", replaceWith = @ReplaceWith(expression = "buffer", imports = {}))
    @NotNull
    Buffer buffer();
    
    @NotNull
    Buffer getBuffer();
    
    boolean exhausted() throws IOException;
    
    /**
     * The three single-byte indexOf overloads differ only by the optional fromIndex and toIndex
     * arguments, all typed long rather than int.
     */
    long indexOf(final byte b) throws IOException;
    
    long indexOf(final byte b, final long fromIndex) throws IOException;
    
    long indexOf(final byte b, final long fromIndex, final long toIndex) throws IOException;
    
    long indexOf(@NotNull final ByteString bytes) throws IOException;
    
    long indexOf(@NotNull final ByteString bytes, final long fromIndex) throws IOException;
    
    long indexOfElement(@NotNull final ByteString targetBytes) throws IOException;
    
    long indexOfElement(@NotNull final ByteString targetBytes, final long fromIndex) throws IOException;
    
    @NotNull
    InputStream inputStream();
    
    /**
     * peek() returns another BufferedSource rather than a Buffer, so its result offers every
     * method declared here.
     */
    @NotNull
    BufferedSource peek();
    
    boolean rangeEquals(final long offset, @NotNull final ByteString bytes) throws IOException;
    
    boolean rangeEquals(final long offset, @NotNull final ByteString bytes, final int bytesOffset, final int byteCount) throws IOException;
    
    int read(@NotNull final byte[] sink) throws IOException;
    
    int read(@NotNull final byte[] sink, final int offset, final int byteCount) throws IOException;
    
    long readAll(@NotNull final Sink sink) throws IOException;
    
    byte readByte() throws IOException;
    
    @NotNull
    byte[] readByteArray() throws IOException;
    
    @NotNull
    byte[] readByteArray(final long byteCount) throws IOException;
    
    @NotNull
    ByteString readByteString() throws IOException;
    
    @NotNull
    ByteString readByteString(final long byteCount) throws IOException;
    
    long readDecimalLong() throws IOException;
    
    void readFully(@NotNull final byte[] sink) throws IOException;
    
    void readFully(@NotNull final Buffer sink, final long byteCount) throws IOException;
    
    long readHexadecimalUnsignedLong() throws IOException;
    
    int readInt() throws IOException;
    
    int readIntLe() throws IOException;
    
    long readLong() throws IOException;
    
    long readLongLe() throws IOException;
    
    short readShort() throws IOException;
    
    short readShortLe() throws IOException;
    
    @NotNull
    String readString(final long byteCount, @NotNull final Charset charset) throws IOException;
    
    @NotNull
    String readString(@NotNull final Charset charset) throws IOException;
    
    @NotNull
    String readUtf8() throws IOException;
    
    @NotNull
    String readUtf8(final long byteCount) throws IOException;
    
    int readUtf8CodePoint() throws IOException;
    
    /**
     * readUtf8Line is the only line read marked Nullable; both readUtf8LineStrict overloads are
     * NotNull, one of them taking a long limit.
     */
    @Nullable
    String readUtf8Line() throws IOException;
    
    @NotNull
    String readUtf8LineStrict() throws IOException;
    
    @NotNull
    String readUtf8LineStrict(final long limit) throws IOException;
    
    /**
     * request reports its outcome as a boolean; require returns void and can only signal through
     * its declared IOException.
     */
    boolean request(final long byteCount) throws IOException;
    
    void require(final long byteCount) throws IOException;
    
    /**
     * The two select overloads differ in result: an int for Options, and a nullable T for
     * TypedOptions<T>.
     */
    int select(@NotNull final Options options) throws IOException;
    
    @Nullable
    <T> T select(@NotNull final TypedOptions<T> options) throws IOException;
    
    void skip(final long byteCount) throws IOException;
}
