/*
 * Identifies an image by an integer key, carrying either an in-memory Bitmap or a remote URL
 * string.
 */
package app.image.key

import android.graphics.Bitmap

sealed class ImageKey(
    open val key: Int
) {

    data class Local(
        override val key: Int,
        val bitmap: Bitmap
    ) : ImageKey(key)

    data class Remote(
        override val key: Int,
        val url: String
    ) : ImageKey(key)
}
