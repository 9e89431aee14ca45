package shades

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/** Fades the colour towards white by [factor] (0 keeps it, 1 gives white): used for disabled states. */
fun Color.disabledShade(factor: Float): Color = lerp(this, Color.White, factor).copy(alpha = alpha)

/** Content of a pressed button: the same colour, slightly transparent. */
fun Color.pressedContentShade(): Color = copy(alpha = alpha * 0.8f)

/** Background of a pressed button: the colour darkened by a fifth. */
fun Color.pressedBackgroundShade(): Color = lerp(this, Color.Black, 0.2f).copy(alpha = alpha)
