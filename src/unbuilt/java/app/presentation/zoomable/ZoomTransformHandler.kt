/*
 * Applies each transform step to the state in a new coroutine, but only while the animation
 * progress reads zero.
 */
package app.presentation.zoomable

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ZoomTransformHandler(
    private val state: ZoomableState,
    private val scope: CoroutineScope
) : (Offset, Offset, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float) {
        // Steps that arrive while progress is nonzero are dropped, not queued.
        if (state.animationProgress() == 0f)
            scope.launch {
                state.transform(centroid, pan, zoom)
            }
        }
}
