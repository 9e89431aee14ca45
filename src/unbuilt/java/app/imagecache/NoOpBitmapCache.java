/*
 * Implements a cache tier that stores nothing: put, trimToSize and clear ignore their arguments,
 * containsKey is always false, get is always null, and keys is always the empty set from SetUtils.
 * Used as the disk level of TieredBitmapCache, it makes disk lookups miss and leaves keys to the
 * memory level.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

import collections.SetUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import imagecache.BitmapCache.Key;
import imagecache.BitmapCache.Value;

public final class NoOpBitmapCache implements BitmapCacheTier {
    public NoOpBitmapCache() {
    }

    @Override
    public void put(@NotNull final Key key, @NotNull final Bitmap bitmap, @NotNull final Map<String, ?> metadata, final int size) {
    }

    @Override
    public void trimToSize(final int maxSize) {
    }

    @Override
    public boolean containsKey(@NotNull final Key key) {
        return false;
    }

    @Nullable
    @Override
    public Value get(@NotNull final Key key) {
        return null;
    }

    @Override
    public void clear() {
    }

    @NotNull
    @Override
    public Set<Key> keys() {
        return SetUtils.EMPTY;
    }

    /**
     * The int argument is ignored; this builds the same empty object as the no-argument
     * constructor.
     */
    public NoOpBitmapCache(final int marker) {
    }
}
