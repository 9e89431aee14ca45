package app.imagecache;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

import collections.SetUtils;
import contracts.NonNull;
import contracts.Nullable;
import imagecache.BitmapCache.Key;
import imagecache.BitmapCache.Value;

/**
 * Every operation discards its input. put stores nothing, so containsKey stays false, get returns
 * null and keys is always empty.
 */
public final class NoOpBitmapCache implements BitmapCacheTier {
    public NoOpBitmapCache() {
    }

    @Override
    public void put(@NonNull final Key key, @NonNull final Bitmap bitmap, @NonNull final Map<String, ?> metadata, final int size) {
    }

    @Override
    public void trimToSize(final int maxSize) {
    }

    @Override
    public boolean containsKey(@NonNull final Key key) {
        return false;
    }

    @Nullable
    @Override
    public Value get(@NonNull final Key key) {
        return null;
    }

    @Override
    public void clear() {
    }

    @NonNull
    @Override
    public Set<Key> keys() {
        return SetUtils.EMPTY;
    }

    /**
     * The marker argument is ignored; both constructors build the same empty cache.
     */
    public NoOpBitmapCache(final int marker) {
    }
}
