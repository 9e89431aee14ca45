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
            // Double tap toggles: a zoomed state goes to max scale at zero offset, otherwise to
            // min scale.
            val isZoomed = state.isZoomed()
            val newScale = when {
                isZoomed -> state.maxScale
                else -> state.minScale
            }
            val newOffset = when {
                isZoomed -> Offset.Zero
                else -> state.flingOffset(velocity) * newScale
            }

            state.animateTo(newScale, newOffset)
        }
    }
}
