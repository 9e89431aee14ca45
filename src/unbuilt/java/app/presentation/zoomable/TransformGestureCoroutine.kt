/*
 * Connects zoom gesture detection on the pointer scope to the state. Gesture end stops the
 * animation, cancel clears the gesture flag, and each transform goes to a handler that launches in
 * this coroutine scope. Each optional callback runs after its state update.
 */
package app.presentation.zoomable

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.transformGestureCoroutine(
    pointerScope: PointerInputScope,
    state: ZoomableState,
    onGestureEnd: (() -> Unit)?,
    onGestureCancel: (() -> Unit)?,
) {
    val gestureEndAction = GestureEndAction(state, onGestureEnd)
    val gestureCancelAction = GestureCancelAction(state, onGestureCancel)
    val transformHandler = ZoomTransformHandler(state, this)
    pointerScope.awaitZoomGestures(
        onGestureEnd = gestureEndAction,
        onGestureCancel = gestureCancelAction,
        onTransform = transformHandler,
    )
}
