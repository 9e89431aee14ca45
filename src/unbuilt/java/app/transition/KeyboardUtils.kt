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
import ui.styles2.getAppColors
import ui.styles2.getAppShapes

/**
 * Applies a modifier that automatically pads content to avoid being covered by the keyboard.
 *
 * @param content The main content of the composable.
 */
@Composable
fun BottomContentKeyboardPaddingHandler(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.getAppColors().background,
    cornerRadius: Float = MaterialTheme.getAppShapes().cornerRadius,
    paddingValues: PaddingValues = PaddingValues(
        start = cornerRadius.dp,
        top = 0.dp,
        end = cornerRadius.dp,
        bottom = MaterialTheme.getAppShapes().bottomPadding.dp
    ),
    content: @Composable BoxScope.() -> Unit

) {
    // While the keyboard shows, the bottom padding becomes the shape's corner radius in dp, so a
    // radius of 16 gives a 16 dp gap above the keyboard.
    val keyboardAppearsPadding = if (isKeyboardVisible()) {
        val keepBottomCornerExtremelyRounded = MaterialTheme.getAppShapes().cornerRadius.dp
        PaddingValues(
            start = cornerRadius.dp,
            top = 0.dp,
            end = cornerRadius.dp,
            bottom = keepBottomCornerExtremelyRounded,
        )
    } else paddingValues
    Box(
        modifier = modifier
            .background(backgroundColor)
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
