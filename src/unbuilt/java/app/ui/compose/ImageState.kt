/*
 * Models an image load as one of four states: none, loading, success with a drawable and a data
 * source, or failure with an error drawable and a cause.
 */
package app.ui.compose

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmapOrNull
import tf0.a_2
import tf0.o_2
import z1.d5_2
import z1.m1_2

@d5_2
sealed class ImageState : o_2 {

    @d5_2
    data object None : ImageState()

    @d5_2
    data object Loading : ImageState()

    @m1_2
    data class Success(
        val drawable: Drawable?,
        val dataSource: a_2,
    ) : ImageState() {
        /**
         * Gives null when there is no drawable or it can't be turned into a bitmap, and otherwise
         * a Compose ImageBitmap.
         */
        fun toImageBitmap(): ImageBitmap? = drawable?.toBitmapOrNull()?.asImageBitmap()
    }

    @m1_2
    data class Failure(
        val errorDrawable: Drawable?,
        val reason: Throwable?,
    ) : ImageState()
}
