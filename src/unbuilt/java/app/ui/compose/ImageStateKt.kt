/*
 * Maps each k_2 subtype to the matching ImageState case, keeping b only when it is a Drawable and
 * otherwise passing null.
 */
package app.ui.compose

import android.graphics.drawable.Drawable
import tf0.k_2

fun k_2.toImageState(): ImageState {
    return when (this) {
        is k_2.c_2 -> ImageState.None
        is k_2.b_2 -> ImageState.Loading
        is k_2.d_2 -> ImageState.Success(
            drawable = b as? Drawable,
            dataSource = c,
        )
        is k_2.a_2 -> ImageState.Failure(
            errorDrawable = b as? Drawable,
            reason = c,
        )
    }
}
