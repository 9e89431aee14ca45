/*
 * Shows its content in a separate full-screen window layered over the host view's window. A
 * FullScreenLayout is built once, given the parent composition context and the content, and added
 * to the window manager on entering composition. It is disposed on leaving composition.
 * softInputMode is read only when the layout is first created.
 */
package app.fullscreen

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView
import java.util.UUID

@Composable
fun FullScreen(
    softInputMode: Int? = null,
    content: @Composable () -> Unit
) {
    val view: View = LocalView.current
    val parent = rememberCompositionContext()
    val currentContent by rememberUpdatedState(content)
    // Kept across recreation so the layout's saveable-state key stays the same and saved state
    // inside the content can be restored.
    val uniqueId = rememberSaveable { UUID.randomUUID() }

    // The layout is created once and composes the latest content inside its own window.
    val fullScreenLayout: FullScreenLayout = remember {
        FullScreenLayout(
            composeView = view,
            uniqueId = uniqueId,
            softInputMode = softInputMode,
        ).apply {
            attachContent(parent) { currentContent() }
        }
    }

    DisposableEffect(fullScreenLayout) {
        fullScreenLayout.addToWindow()
        onDispose { fullScreenLayout.dispose() }
    }
}
