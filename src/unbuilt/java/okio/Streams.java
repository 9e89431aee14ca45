/*
 * Gathers static entry points for building sinks, sources, file systems and wrappers around files,
 * paths, sockets, streams, ciphers, digests and MACs. Each method except blackhole passes its
 * arguments unchanged to StreamsInternal or BinderConfig and returns that result, so behaviour,
 * ownership and closing rules live in those classes. blackhole alone builds its result here, a new
 * BlackholeSink on every call.
 */
package okio;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

public final class Streams {
    /**
     * The two-argument overload passes the boolean straight through; its effect is decided by
     * StreamsInternal.fileSink.
     */
    @JvmOverloads
    @NotNull
    public static final Sink fileSink(@NotNull final File file, final boolean b) throws FileNotFoundException {
        return StreamsInternal.fileSink(file, b);
    }
    
    /**
     * A separate one-argument overload that calls StreamsInternal's own one-argument fileSink
     * rather than supplying a boolean here.
     */
    @NotNull
    public static final Sink fileSink(@NotNull final File file) throws FileNotFoundException {
        return StreamsInternal.fileSink(file);
    }
    
    @NotNull
    public static final FileSystem asResourceFileSystem(@NotNull final ClassLoader classLoader) {
        return StreamsInternal.asResourceFileSystem(classLoader);
    }
    
    /**
     * Returns a fresh BlackholeSink built with its int constructor each time, so callers never
     * share an instance.
     */
    @JvmName(name = "blackhole")
    @NotNull
    public static final Sink blackhole() {
        return new BlackholeSink(0);
    }
    
    /**
     * The buffered wrappers come from BinderConfig rather than StreamsInternal, as does use; every
     * other factory here goes to StreamsInternal.
     */
    @NotNull
    public static final BufferedSink bufferSink(@NotNull final Sink sink) {
        return BinderConfig.bufferSink(sink);
    }
    
    @NotNull
    public static final BufferedSource bufferSource(@NotNull final Source source) {
        return BinderConfig.bufferSource(source);
    }
    
    /**
     * The cipher and hashing factories return concrete wrapper types such as CipherSink and
     * HashingSource rather than plain Sink or Source, and declare no checked exceptions.
     */
    @NotNull
    public static final CipherSink cipherSink(@NotNull final Sink sink, @NotNull final Cipher cipher) {
        return StreamsInternal.cipherSink(sink, cipher);
    }
    
    @NotNull
    public static final CipherSource cipherSource(@NotNull final Source source, @NotNull final Cipher cipher) {
        return StreamsInternal.cipherSource(source, cipher);
    }
    
    @NotNull
    public static final HashingSink hashingSink(@NotNull final Sink sink, @NotNull final MessageDigest messageDigest) {
        return StreamsInternal.hashingSink(sink, messageDigest);
    }
    
    @NotNull
    public static final HashingSink hashingSink(@NotNull final Sink sink, @NotNull final Mac mac) {
        return StreamsInternal.hashingSink(sink, mac);
    }
    
    @NotNull
    public static final HashingSource hashingSource(@NotNull final Source source, @NotNull final MessageDigest messageDigest) {
        return StreamsInternal.hashingSource(source, messageDigest);
    }
    
    @NotNull
    public static final HashingSource hashingSource(@NotNull final Source source, @NotNull final Mac mac) {
        return StreamsInternal.hashingSource(source, mac);
    }
    
    /**
     * Returns StreamsInternal's verdict on the given AssertionError unchanged.
     */
    public static final boolean isAndroidGetsocknameError(@NotNull final AssertionError assertionError) {
        return StreamsInternal.isAndroidGetsocknameError(assertionError);
    }
    
    /**
     * Declares IOException, so building the bounded FileSystem can fail at call time.
     */
    @NotNull
    public static final FileSystem withBounds(@NotNull final FileSystem fileSystem, @NotNull final BoundsConfig boundsConfig) throws IOException {
        return StreamsInternal.withBounds(fileSystem, boundsConfig);
    }
    
    /**
     * appendingSink takes only a File and, like fileSink and sourceFromFile, declares
     * FileNotFoundException.
     */
    @JvmOverloads
    @NotNull
    public static final Sink appendingSink(@NotNull final File file) throws FileNotFoundException {
        return StreamsInternal.appendingSink(file);
    }
    
    @NotNull
    public static final Sink sinkFromStream(@NotNull final OutputStream outputStream) {
        return StreamsInternal.sinkFromStream(outputStream);
    }
    
    /**
     * The socket-based factories declare IOException, while the stream-based ones declare no
     * checked exception.
     */
    @NotNull
    public static final Sink sinkFromSocket(@NotNull final Socket socket) throws IOException {
        return StreamsInternal.sinkFromSocket(socket);
    }
    
    /**
     * The OpenOption varargs array is forwarded as the same array object, so a call with no
     * options passes a zero-length array.
     */
    @NotNull
    public static final Sink sink(@NotNull final Path path, @NotNull final OpenOption... array) throws IOException {
        return StreamsInternal.sink(path, array);
    }
    
    @NotNull
    public static final Source sourceFromFile(@NotNull final File file) throws FileNotFoundException {
        return StreamsInternal.sourceFromFile(file);
    }
    
    @NotNull
    public static final Source sourceFromStream(@NotNull final InputStream inputStream) {
        return StreamsInternal.sourceFromStream(inputStream);
    }
    
    @NotNull
    public static final Source sourceFromSocket(@NotNull final Socket socket) throws IOException {
        return StreamsInternal.sourceFromSocket(socket);
    }
    
    @NotNull
    public static final Source source(@NotNull final Path path, @NotNull final OpenOption... array) throws IOException {
        return StreamsInternal.source(path, array);
    }
    
    /**
     * Forwards all four arguments, including n and o, to StreamsInternal.fileSink$default without
     * inspecting them.
     */
    public static Sink fileSink$default(final File file, final boolean b, final int n, final Object o) throws FileNotFoundException {
        return StreamsInternal.fileSink$default(file, b, n, o);
    }
    
    /**
     * Generic over any Closeable T and result R; BinderConfig.use receives both t and block and
     * supplies the returned R.
     */
    public static final <T extends Closeable, R> R use(final T t, @NotNull final Function1<? super T, ? extends R> block) {
        return BinderConfig.use(t, block);
    }
}
