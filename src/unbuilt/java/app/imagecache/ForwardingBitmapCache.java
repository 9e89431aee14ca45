/*
 * Adapts a BitmapCacheTier to the BitmapMemoryCache contract. Only put reaches the delegate: it
 * measures the bitmap with BitmapUtils.getSize and passes that as the size the tier needs. Sizes
 * here read as zero, lookups find nothing, and trim and clear change no state, so entries written
 * through this class can be seen only by querying the delegate.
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
import utils.BitmapUtils;

public final class ForwardingBitmapCache implements BitmapMemoryCache {

    /**
     * Receives every put and is public, so callers can reach the stored entries through it.
     */
    public final @NotNull BitmapCacheTier delegate;

    public ForwardingBitmapCache(@NotNull final BitmapCacheTier delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public int getMaxSize() {
        return 0;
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

    @Override
    public void put(@NotNull final Key key, @NotNull final Bitmap bitmap, @NotNull final Map<String, ?> metadata) {
        delegate.put(key, bitmap, metadata, BitmapUtils.getSize(bitmap));
    }

    @NotNull
    @Override
    public Set<Key> keys() {
        return SetUtils.EMPTY;
    }
}
