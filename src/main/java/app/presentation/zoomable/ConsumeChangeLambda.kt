/*
 * Supplies a shared per-change callback that does nothing, so each change is left unconsumed.
 */
package app.presentation.zoomable

import androidx.compose.ui.input.pointer.PointerInputChange

internal object ConsumeChangeLambda : (PointerInputChange) -> Unit {

    override fun invoke(change: PointerInputChange) = Unit
}
