package app.ui.alpha

import androidx.compose.ui.graphics.Color

/** The alpha a disabled element is drawn with. */
private const val DISABLED_ALPHA = 0.38f

/** The color as drawn while its element is focused, at the given alpha. */
fun withFocusedAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** The color as drawn while its element is not focused, at the given alpha. */
fun withUnfocusedAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** The color as drawn while its element is disabled. */
fun withDisabledAlpha(color: Color): Color = color.copy(alpha = DISABLED_ALPHA)
