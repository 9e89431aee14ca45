package app.utils.image

import android.content.Context
import coil.annotation.ExperimentalCoilApi
import coil.imageLoader
import coil.memory.MemoryCache
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Drops a picture from the image loader's caches, so the next load under its key fetches it again. */
class ImageLoaderUtils @Inject constructor(@ApplicationContext private val context: Context) {
    @OptIn(ExperimentalCoilApi::class)
    fun evict(key: String) {
        // Both caches are cleared under the same key; an absent cache is null and is skipped.
        context.imageLoader.memoryCache?.remove(MemoryCache.Key(key))
        context.imageLoader.diskCache?.remove(key)
    }
}
