/*
 * Consumes a pointer change that moved, then records the given scale in a shared long reference.
 */
package app.presentation.zoomable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.util.packFloats
import kotlin.jvm.internal.Ref

internal class ScaleChangeConsumer(
    private val lastOffset: Ref.LongRef,
) : (PointerInputChange, Float) -> Unit {

    override fun invoke(change: PointerInputChange, scale: Float) {
        if (change.positionChange() != Offset.Zero) {
            change.consume()
        }
        // The scale is stored as the y of an offset whose x is zero, so a scale of 1.5 packs as
        // (0, 1.5), and readers must unpack y to get it back.
        val offset = Offset(0f, scale)
        lastOffset.element = packFloats(offset.x, offset.y)
    }
}
