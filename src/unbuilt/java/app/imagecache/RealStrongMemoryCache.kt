package app.imagecache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import androidx.collection.LruCache
import app.imagecache.MemoryCache.Key
import app.imagecache.MemoryCache.Value
import imageutil.BitmapUtils

class RealStrongMemoryCache(
  maxSize: Int,
  private val weakMemoryCache: BitmapCacheTier
) : BitmapMemoryCache {

  /** Contains the values using strong references. */
  private val cache = object : LruCache<Key, Entry>(maxSize) {
    // Entries are weighed by their byte size, so maxSize is a byte budget rather than an entry
    // count.
    override fun sizeOf(key: Key, value: Entry) = value.size

    override fun entryRemoved(
      evicted: Boolean,
      key: Key,
      oldValue: Entry,
      newValue: Entry?
    ) {
      // This runs on eviction, removal and replacement alike. The old bitmap is handed to the weak
      // tier, so it may still be found there.
      weakMemoryCache.put(key, oldValue.bitmap, oldValue.extras, oldValue.size)
    }
  }

  override fun getSize() = cache.size()

  override fun getMaxSize() = cache.maxSize()

  override fun trimToSize(level: Int) {
    when {
      // Background and higher levels empty the cache. Running-low levels below UI_HIDDEN halve it,
      // and other levels leave it alone.
      level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> clear()
      level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN ->
        cache.trimToSize(cache.size() / 2)
    }
  }

  override fun containsKey(key: Key) = cache.snapshot().containsKey(key) // True if an entry for 'key' is cached.

  override fun get(key: Key): Value? {
    val entry = cache[key]
    return if (entry != null) {
      Value(entry.bitmap, entry.extras)
    } else {
      null
    }
  }

  /**
   * A target of -1 is below any size, so every entry is evicted and passes through entryRemoved.
   */
  override fun clear() = cache.trimToSize(-1)

  override fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>) {
    val size = BitmapUtils.sizeInBytes(bitmap)
    if (size <= cache.maxSize()) {
      cache.put(key, Entry(bitmap, extras, size))
    } else {
      // If the bitmap is too large for the strong memory cache, remove it from the strong memory cache
      // and try to put it into the weak memory cache.
      cache.remove(key)
      weakMemoryCache.put(key, bitmap, extras, size)
    }
  }

  /**
   * snapshot returns a copy, so later cache changes do not alter the returned set.
   */
  override fun keys(): Set<Key> = cache.snapshot().keys

  class Entry(
    val bitmap: Bitmap,
    val extras: Map<String, Any>,
    val size: Int
  )
}
