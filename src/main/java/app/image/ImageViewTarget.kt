/*
 * Adapts an ImageView as a Coil target, with the drawable read from and written straight to the
 * view.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.target.GenericViewTarget

open class ImageViewTarget(
    override val view: ImageView,
) : GenericViewTarget<ImageView>() {
    override var drawable: Drawable?
        get() = view.drawable
        set(value) { view.setImageDrawable(value) }

    /**
     * Two targets wrapping the same view count as equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ImageViewTarget && view == other.view)

    override fun hashCode(): Int = view.hashCode()
}
