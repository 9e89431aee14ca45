/*
 * A pan callback that routes each drag delta based on whether a fling is running. During a fling
 * it feeds the delta to the fling inside a coroutine; otherwise it pans synchronously.
 */
package app.presentation.zoomable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomPanHandler(
    private val state: ZoomableState,
    private val scope: CoroutineScope,
) : (PointerInputChange, Offset) -> Unit {
    fun onPanChange(change: PointerInputChange, offset: Offset) {
        if (state.isFlinging()) {
            scope.launch {
                state.flingBy(offset)
                // Inside the same coroutine this runs only after flingBy returns, and it uses this
                // change's uptime and position.
                state.offsetBy(change.uptimeMillis, change.position)
            }
        } else {
            state.panBy(offset)
        }
    }

    override fun invoke(change: PointerInputChange, offset: Offset) {
        onPanChange(change, offset)
    }
}
