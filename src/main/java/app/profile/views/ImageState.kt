/*
 * Sealed set of image states: a local bitmap with a loading flag, a remote URL, or none.
 */
package app.profile.views

import android.graphics.Bitmap

sealed interface ImageState {
    data class Local(
        val bitmap: Bitmap,
        val isLoading: Boolean,
    ) : ImageState

    /**
     * Only url is required; bitmap and cacheKey default to null.
     */
    data class Remote(
        val url: String,
        val bitmap: Bitmap? = null,
        val cacheKey: String? = null,
    ) : ImageState

    object Empty : ImageState
}
