package app.transition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.spacing

/**
 * Applies a modifier that automatically pads content to avoid being covered by the keyboard.
 *
 * @param content The main content of the composable.
 */
@Composable
fun BottomContentKeyboardPaddingHandler(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.background,
    elevation: Dp = 0.dp,
    horizontalPadding: Dp = MaterialTheme.appShapes.cornerRadius,
    contentPadding: PaddingValues = PaddingValues(
        start = horizontalPadding,
        top = 0.dp,
        end = horizontalPadding,
        bottom = MaterialTheme.spacing.medium
    ),
    content: @Composable BoxScope.() -> Unit

) {
    // While the keyboard shows, the bottom padding becomes the shape's corner radius, so a
    // radius of 16 dp gives a 16 dp gap above the keyboard.
    val keyboardAppearsPadding = if (isKeyboardVisible()) {
        val keepBottomCornerExtremelyRounded = MaterialTheme.appShapes.cornerRadius
        PaddingValues(
            start = horizontalPadding,
            top = 0.dp,
            end = horizontalPadding,
            bottom = keepBottomCornerExtremelyRounded,
        )
    } else contentPadding
    Box(
        modifier = modifier
            .shadow(elevation)
            .background(color)
            .imePadding()
            .padding(keyboardAppearsPadding)
    ) {
        content()
    }
}

/**
 * The keyboard counts as visible whenever the ime inset has any height above zero pixels.
 */
@Composable
fun isKeyboardVisible(): Boolean {
    val bottom = WindowInsets.ime.getBottom(LocalDensity.current)
    return bottom > 0
}


/**
 * The flag is re-read on every recomposition; the returned state always holds the latest value.
 */
@Composable
fun isKeyboardVisibleAsState(): State<Boolean> {
    return rememberUpdatedState(isKeyboardVisible())
}
