package ui.styles2

import androidx.compose.ui.graphics.Color
import palette.Danger
import palette.SuccessColor
import palette.Warning

/** Colours of a GPS signal's bars, from a good signal down to a poor one (the payment palette's states). */
val goodColor: Color = SuccessColor
val fairColor: Color = Warning
/**
 * badColor and poorColor share Danger; poorColor is the same hue at 40% alpha.
 */
val badColor: Color = Danger

/** The faded end of a bad signal's bars. */
val poorColor: Color = Danger.copy(alpha = 0.4f)

/** The runtime primary colour (see [primaryColor]). */
fun getPrimaryColor(): Color = primaryColor

/**
 * This is the same colour as [fairColor].
 */
fun getWarningColor(): Color = Warning
