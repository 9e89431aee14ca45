package ui.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.colors.ScrimColor

/** A dim layer over the whole screen, drawn under a loading indicator. */
@Composable
fun DimOverlay(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so it can offset or clip the layer before it fills its
    // parent.
    Box(modifier.fillMaxSize().background(ScrimColor))
}
