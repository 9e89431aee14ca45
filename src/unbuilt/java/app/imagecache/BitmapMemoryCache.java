package app.imagecache;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

import contracts.NonNull;
import contracts.Nullable;
import imagecache.BitmapCache.Key;
import imagecache.BitmapCache.Value;

/**
 * Unlike BitmapCacheTier, put takes no size argument, so implementations must work out the entry
 * size themselves.
 */
public interface BitmapMemoryCache {
    int getSize();

    int getMaxSize();

    void trimToSize(int maxSize);

    boolean containsKey(@NonNull Key key);

    @Nullable
    Value get(@NonNull Key key);

    void clear();

    void put(@NonNull Key key, @NonNull Bitmap bitmap, @NonNull Map<String, ?> metadata);

    @NonNull
    Set<Key> keys();
}
