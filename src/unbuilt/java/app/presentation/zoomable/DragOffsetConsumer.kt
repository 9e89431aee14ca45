/*
 * Handles one drag step: unless the edge rule lets the step pass, it consumes a moved change and
 * records the offset in a shared long reference.
 */
package app.presentation.zoomable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class DragOffsetConsumer(
    private val edge: HorizontalEdge,
    private val lastOffset: Ref.LongRef,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, offset: Offset) {
        if (edge != HorizontalEdge.NONE) {
            val resolvedOffset = when {
                // A zero offset falls back to the change's own position delta.
                offset != Offset.Zero -> offset
                else -> change.positionChange()
            }
            // Horizontal movement per unit of vertical movement, so (6, -2) gives 3.
            val pattern = resolvedOffset.x / abs(resolvedOffset.y)

            // Mostly horizontal outward drags return early, so they are left unconsumed and
            // unrecorded.
            if (edge.isOutward(pattern) && abs(pattern) > 1) return
        }

        if (change.positionChange() != Offset.Zero) {
            change.consume()
        }
        lastOffset.element = offset.packedValue
    }
}
