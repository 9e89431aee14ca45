package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import palette.ButtonContent
import ui.styles2.ButtonColors
import ui.styles2.buttonColors

/**
 * How a kit button is filled: its state colours, and for a two-colour fill (a won giveaway's
 * button) a brush running from the left colour to the right one over the background.
 */
data class ButtonFill(
    val colors: ButtonColors.Colors,
    val brush: Brush? = null,
) {
    /**
     * The plain colours use leftColor as the background, so anything drawing colors without the
     * brush still shows the left colour.
     */
    companion object {
        /** A fill from [leftColor] at the start edge to [rightColor] at the end edge. */
        fun of(leftColor: Color, rightColor: Color): ButtonFill = ButtonFill(
            colors = ButtonColors.createColors(backgroundColor = leftColor, contentColor = ButtonContent),
            brush = Brush.horizontalGradient(listOf(leftColor, rightColor)),
        )
    }
}

/** The theme's button colours as fills, for buttons that take a [ButtonFill]. */
data class ButtonStyles(
    val primary: ButtonFill,
    val secondary: ButtonFill,
)

/**
 * Theme fills carry no brush, since only ButtonFill.of makes one. A new ButtonStyles is built on
 * every read.
 */
inline val MaterialTheme.buttonStyles: ButtonStyles
    @Composable
    @ReadOnlyComposable get() = ButtonStyles(
        primary = ButtonFill(buttonColors.primary),
        secondary = ButtonFill(buttonColors.secondary),
    )
