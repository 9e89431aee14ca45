/*
 * Joins a memory level and a disk level behind BitmapCache. Reads try memory first and fall back
 * to disk; writes go to memory only; trim and clear reach both levels, memory first; size readings
 * come from memory alone; keys are the union of both levels.
 */
package app.imagecache;

import java.util.Set;

import collections.SetOperations;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TieredBitmapCache implements BitmapCache {

    public final @NotNull BitmapMemoryCache memoryCache;
    public final @NotNull BitmapCacheTier diskCache;

    public TieredBitmapCache(
        @NotNull final BitmapMemoryCache memoryCache,
        @NotNull final BitmapCacheTier diskCache
    ) {
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    @Override
    public int getSize() {
        return memoryCache.getSize();
    }

    @Override
    public int getMaxSize() {
        return memoryCache.getMaxSize();
    }

    @Override
    public void trimToSize(final int maxSize) {
        memoryCache.trimToSize(maxSize);
        // Both levels get the same maxSize; it is not split between them.
        diskCache.trimToSize(maxSize);
    }

    @Override
    public void clear() {
        memoryCache.clear();
        diskCache.clear();
    }

    @Override
    public boolean containsKey(@NotNull final Key key) {
        // Both levels are asked even when memory already holds the key, since both results are
        // computed before the OR.
        final boolean inMemory = memoryCache.containsKey(key);
        final boolean onDisk = diskCache.containsKey(key);
        return inMemory || onDisk;
    }

    @Nullable
    @Override
    public Value get(@NotNull final Key key) {
        final Value value = memoryCache.get(key);
        // A null from memory counts as a miss. For example, if memory returns null and disk holds
        // the key, the disk value is returned and is not copied into memory.
        return value == null
            ? diskCache.get(key)
            : value;
    }

    @Override
    public void put(@NotNull final Key key, @NotNull final Value value) {
        // The entry is stored in the memory tier under the original key.
        memoryCache.put(key, value.bitmap, value.metadata);
    }

    @NotNull
    @Override
    public Set<Key> keys() {
        return SetOperations.union(memoryCache.keys(), diskCache.keys());
    }
}
