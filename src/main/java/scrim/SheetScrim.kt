package scrim

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import ui.colors.ScrimColor

/**
 * The dimmed layer over a screen while its bottom sheet is open: drawn at [alpha] (the sheet's
 * expansion, 0 to 1); while [isVisible], a tap on it calls [onDismiss].
 */
@Composable
fun SheetScrim(alpha: Float, isVisible: Boolean, onDismiss: () -> Unit) {
    // Skips drawing only when fully faded and not visible. A fading scrim still draws.
    if (alpha <= 0f && !isVisible) return
    // Alpha is clamped, since the expansion may fall outside 0 to 1.
    val modifier = Modifier.fillMaxSize().alpha(alpha.coerceIn(0f, 1f)).background(ScrimColor)
    Box(
        if (isVisible) modifier.clickable(remember { MutableInteractionSource() }, indication = null, onClick = onDismiss)
        else modifier
    )
}
