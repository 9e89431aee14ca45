/*
 * Component that reports whether the device has a connected network, exposes the shared services
 * of its components object, and reads an HTTP response body into a byte array. Each getter
 * forwards to the components object on every call without caching, and the byte-reading helpers
 * are static and use no instance state.
 */
package app.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import annotation.WorkerOnly;
import app.annotations5.PureFunction;
import app.sdk.Executor2;

public final class NetworkClient extends BaseComponent {
    public NetworkClient(final EventProcessor handler) {
        super(handler);
    }

    public final boolean isNetworkConnected() {
        this.checkInitialized();
        // A null connectivity manager counts as no network.
        final ConnectivityManager manager = (ConnectivityManager)this.components.getContext().getSystemService("connectivity");
        NetworkInfo info = null;
        if (manager != null) {
            // Without the network-state permission this call throws SecurityException, which is
            // treated as disconnected.
            try {
                info = manager.getActiveNetworkInfo();
            }
            catch (final SecurityException ex) {
                info = null;
            }
        }
        return info != null && info.isConnected();
    }

    @Override
    public final boolean isRemote() {
        return false;
    }

    /**
     * getEventBus and getPreferences below forward to getAnalytics and getPreferenceStore despite
     * the different names.
     */
    @Override
    @PureFunction
    public final Executor2 getExecutor() {
        return this.components.getExecutor();
    }

    @Override
    @PureFunction
    public final Analytics getEventBus() {
        return this.components.getAnalytics();
    }

    @Override
    @PureFunction
    public final Settings getSettings() {
        return this.components.getSettings();
    }

    @Override
    @PureFunction
    public final Cap getConfig() {
        return this.components.getConfig();
    }

    @Override
    @PureFunction
    public final DataStore getDataStore() {
        return this.components.getDataStore();
    }

    @Override
    @PureFunction
    public final PreferenceStore getPreferences() {
        return this.components.getPreferenceStore();
    }

    @Override
    @PureFunction
    public final AppUtils getUtils() {
        return this.components.getUtils();
    }

    @Override
    @PureFunction
    public final AppLogger getLogger() {
        return this.components.getLogger();
    }

    @Override
    @PureFunction
    public final Context getContext() {
        return this.components.getContext();
    }

    @Override
    @PureFunction
    public final StorageBackend getStore() {
        return this.components.getStore();
    }

    /**
     * Lets callers skip a throws clause: an IOException or any other throwable from readBytes
     * leaves unchanged and unwrapped.
     */
    public static byte[] readBytesUnchecked(final NetworkClient client, final HttpURLConnection connection) {
        try {
            return readBytes(connection);
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @WorkerOnly
    public static byte[] readBytes(final HttpURLConnection conn) throws IOException {
        InputStream stream = null;
        try {
            final ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
            stream = conn.getInputStream();
            // Copies in chunks of up to 1024 bytes; a 2500-byte body might arrive as reads of
            // 1024, 1024 and 452 before read returns -1.
            final byte[] data = new byte[1024];
            while (true) {
                final int read = stream.read(data);
                // With a non-empty buffer, read returns -1 at end of stream and never 0, so this
                // test ends the loop only there.
                if (read <= 0) {
                    break;
                }
                stream2.write(data, 0, read);
            }
            return stream2.toByteArray();
        }
        finally {
            // The stream is closed even when reading fails; the connection itself is left to the
            // caller.
            if (stream != null) {
                stream.close();
            }
        }
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and the throwable leaves as it is;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
