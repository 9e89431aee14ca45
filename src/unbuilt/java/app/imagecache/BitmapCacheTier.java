/*
 * Describes one storage level of a bitmap cache keyed by Key. Its put takes the entry size from
 * the caller, and get may return null.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import imagecache.BitmapCache.Key;
import imagecache.BitmapCache.Value;

public interface BitmapCacheTier {

    void put(@NotNull Key key, @NotNull Bitmap bitmap, @NotNull Map<String, ?> metadata, int size);

    void trimToSize(int maxSize);

    boolean containsKey(@NotNull Key key);

    @Nullable
    Value get(@NotNull Key key);

    void clear();

    @NotNull
    Set<Key> keys();
}
