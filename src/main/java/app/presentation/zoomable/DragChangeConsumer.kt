/*
 * Forwards each pointer change and its position delta to a callback, then consumes the change only
 * if it moved.
 */
package app.presentation.zoomable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

internal class DragChangeConsumer(
    private val callback: (PointerInputChange, Offset) -> Unit,
) : (PointerInputChange) -> Unit {

    override fun invoke(change: PointerInputChange) {
        val offset = change.positionChange()
        // The callback runs before consume, so it still sees the change unconsumed.
        callback(change, offset)
        if (offset != Offset.Zero) {
            change.consume()
        }
    }
}
