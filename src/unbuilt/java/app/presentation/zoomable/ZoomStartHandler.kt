/*
 * At gesture start, stops any running animation first, then starts a gesture with the change's
 * uptime and position.
 */
package app.presentation.zoomable

import androidx.compose.ui.input.pointer.PointerInputChange

internal class ZoomStartHandler(
    private val state: ZoomableState,
) : (PointerInputChange) -> Unit {

    override fun invoke(change: PointerInputChange) {
        state.stopAnimation()
        state.startGesture(change.uptimeMillis, change.position)
    }
}
