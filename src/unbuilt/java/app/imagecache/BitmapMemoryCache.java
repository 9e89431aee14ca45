/*
 * Describes the memory level of a bitmap cache, with current and maximum size readings. Its put
 * takes no size, so an implementation works the size out from the bitmap.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import imagecache.BitmapCache.Key;
import imagecache.BitmapCache.Value;

public interface BitmapMemoryCache {
    int getSize();

    int getMaxSize();

    void trimToSize(int maxSize);

    boolean containsKey(@NotNull Key key);

    @Nullable
    Value get(@NotNull Key key);

    void clear();

    void put(@NotNull Key key, @NotNull Bitmap bitmap, @NotNull Map<String, ?> metadata);

    @NotNull
    Set<Key> keys();
}
