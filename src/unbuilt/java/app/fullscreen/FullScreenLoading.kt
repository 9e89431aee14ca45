/*
 * Shows a loading state inside FullScreen: a centered Box draws a color-filled Backdrop with a
 * progress-text loading indicator on top.
 */
package app.fullscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import backdrop.Backdrop
import ui.indicators.LoadingIndicator
import theme.loadingBackgroundColor

/**
 * Callers pass a color only to override the theme's loadingBackgroundColor.
 */
@UiComposable
@Composable
fun FullScreenLoading(color: Color = loadingBackgroundColor) = FullScreen {
    // Box stacks its children in order, so the indicator drawn last sits above the backdrop,
    // centered in all the space FullScreen gives.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The backdrop fills the box behind the indicator with the given color.
        Backdrop(modifier = Modifier.background(color))
        LoadingIndicator(isShowProgressText = true)
    }
}
