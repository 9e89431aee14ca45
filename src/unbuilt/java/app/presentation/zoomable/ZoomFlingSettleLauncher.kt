/*
 * A no-argument callback that ends a gesture's motion. It stops a running fling at once, or
 * otherwise launches a settle coroutine.
 */
package app.presentation.zoomable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomFlingSettleLauncher(
    private val state: ZoomableState,
    private val scope: CoroutineScope,
) : () -> Unit {
    fun stopOrSettle() {
        if (state.isFlinging()) {
            state.stopFling()
        } else {
            scope.launch { state.settle() }
        }
    }

    override fun invoke() {
        stopOrSettle()
    }
}
