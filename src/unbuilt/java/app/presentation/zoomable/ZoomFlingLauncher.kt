package app.presentation.zoomable

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ZoomFlingLauncher(
    private val scope: CoroutineScope,
    private val state: ZoomableState,
) : (Offset) -> Unit {

    override fun invoke(velocity: Offset) {
        scope.launch {
            // Double tap toggles: a zoomed state goes to min scale at zero offset, otherwise to
            // max scale.
            val isZoomed = state.isZoomed()
            val newScale = when {
                isZoomed -> state.minScale
                else -> state.maxScale
            }
            val newOffset = when {
                isZoomed -> Offset.Zero
                else -> state.flingOffset(velocity) * newScale
            }

            state.animateTo(newScale, newOffset)
        }
    }
}
