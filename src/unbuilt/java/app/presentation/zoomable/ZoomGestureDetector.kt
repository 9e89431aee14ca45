/*
 * Connects one zoomable state to the shared gesture detector and builds a new set of callback
 * objects each time detection starts. Callbacks that launch coroutines get the receiver scope of
 * detect, so their work runs inside that scope.
 */
package app.presentation.zoomable

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class ZoomGestureDetector(
    private val pointerScope: PointerInputScope,
    private val state: ZoomableState,
    private val gestureEnabled: State<Boolean>,
    private val isZoomed: State<() -> Boolean>,
) {
    suspend fun CoroutineScope.detect() {
        // The zoom query passed here reads the state through IsZoomedQuery. The isZoomed holder
        // from the constructor goes only to the settle-and-retreat callback.
        detectGestures(
            pointerInputScope = pointerScope,
            state = state,
            enabled = gestureEnabled,
            isZoomed = IsZoomedQuery(state),
            onZoomStart = ZoomStartHandler(state),
            onZoomSettleAndRetreat = ZoomSettleAndRetreatLauncher(this, state, isZoomed),
            onFlingSettle = ZoomFlingSettleLauncher(state, this),
            onPan = ZoomPanHandler(state, this),
        )
    }
}
