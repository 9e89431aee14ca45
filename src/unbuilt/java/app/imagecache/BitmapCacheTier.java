package app.imagecache;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

import contracts.NonNull;
import contracts.Nullable;
import imagecache.BitmapCache.Key;
import imagecache.BitmapCache.Value;

public interface BitmapCacheTier {

    /**
     * Callers supply the entry size; ForwardingBitmapCache passes the result of
     * BitmapUtils.getSize for the bitmap.
     */
    void put(@NonNull Key key, @NonNull Bitmap bitmap, @NonNull Map<String, ?> metadata, int size);

    void trimToSize(int maxSize);

    boolean containsKey(@NonNull Key key);

    @Nullable
    Value get(@NonNull Key key);

    void clear();

    @NonNull
    Set<Key> keys();
}
