/*
 * Turns a possibly null Drawable into a Compose Painter, remembered per Drawable instance. It also
 * exposes a lazily created main-thread Handler.
 */
package ui.drawable

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import kotlin.LazyThreadSafetyMode.NONE

/**
 * The lazy value uses no locking, and the factory runs on first access.
 */
private val mainHandlerLazy: Lazy<Handler> = lazy(mode = NONE, MainHandlerFactory)
val mainHandler: Handler get() = mainHandlerLazy.value

/**
 * A negative width or height, such as -1 for a drawable with no size, gives Size.Unspecified.
 */
fun Drawable.calculateIntrinsicSize(): Size {
  return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
    Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
  } else {
    Size.Unspecified
  }
}

/**
 * Remember a [Painter] for this [Drawable].
 *
 */
@Composable
fun Drawable?.rememberDrawablePainter(): Painter = remember(this) {
  // Compose rebuilds the painter only when the receiver changes, because it is the remember key.
  when (this) {
    // Null Drawable -> an empty painter
    null -> EmptyPainter
    // Color Drawable -> ColorPainter
    is ColorDrawable -> ColorPainter(Color(color))
    // Else delegate to the default implementation
    else -> DrawablePainter(mutate())
  }
}
