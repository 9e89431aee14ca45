/*
 * A single Painter that draws nothing and reports no intrinsic size, through Size.Unspecified.
 */
package ui.drawable

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

object EmptyPainter : Painter() {
  override val intrinsicSize: Size get() = Size.Unspecified

  override fun DrawScope.onDraw() {
    // Nothing to draw
  }
}
