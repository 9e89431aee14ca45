/*
 * Immutable Dp margins, one per side and all zero by default, that touchDelegate converts to
 * pixels.
 */
package app.gesture

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class DelegateRect(val left: Dp = 0.dp, val top: Dp = 0.dp, val right: Dp = 0.dp, val bottom: Dp = 0.dp) {
    companion object {
        val Default: DelegateRect = DelegateRect()
    }
}
