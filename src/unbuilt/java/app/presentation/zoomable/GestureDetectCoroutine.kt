/*
 * Runs tap detection on the pointer scope, sending single taps to onTap and double taps to a
 * launcher that toggles zoom by animating in this coroutine scope.
 */
package app.presentation.zoomable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.gestureDetectCoroutine(
    pointerScope: PointerInputScope,
    onTap: (Offset) -> Unit,
    state: ZoomableState,
) {
    val flingLauncher = ZoomFlingLauncher(this, state)
    pointerScope.detectTapGestures(
        onDoubleTap = flingLauncher,
        onTap = onTap,
    )
}
