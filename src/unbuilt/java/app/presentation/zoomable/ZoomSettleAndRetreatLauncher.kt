/*
 * A release callback that launches one coroutine to decide what happens after the gesture ends.
 */
package app.presentation.zoomable

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomSettleAndRetreatLauncher(
    private val scope: CoroutineScope,
    private val state: ZoomableState,
    private val isZoomed: State<() -> Boolean>,
) : () -> Unit {
    fun launchSettle() {
        scope.launch {
            // A running fling is only awaited, and no settle follows it. Otherwise the state
            // settles if it is unscaled or if the current isZoomed lambda, read when the coroutine
            // runs, returns false.
            if (state.isFlinging()) {
                state.awaitFlingEnd()
            } else if (!state.isScaled || !isZoomed.value()) {
                state.settle()
            }
        }
    }

    override fun invoke() {
        launchSettle()
    }
}
