/*
 * Describes the content and background colours of three button styles in their normal, disabled
 * and pressed states. createColors derives the disabled and pressed shades from one background
 * colour and one content colour. The companion also builds fixed default styles and the tinted
 * container used for tertiary buttons.
 */
package ui.styles2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import palette.BasePrimary
import palette.ButtonContent
import shades.disabledShade
import shades.pressedBackgroundShade
import shades.pressedContentShade

data class ButtonColors(

    val primary: Colors,
    val secondary: Colors,
    val tertiary: Colors,
) {

    data class Colors(

        val initialContentColor: Color,
        val disabledContentColor: Color,
        val pressedContentColor: Color,

        val initialBackgroundColor: Color,
        val disabledBackgroundColor: Color,
        val pressedBackgroundColor: Color,
    )

    companion object {

        private val PrimaryColors = createColors(
            backgroundColor = BasePrimary,
            contentColor = ButtonContent,
        )

        /**
         * Evaluated once, when the companion is first used, so it keeps the primaryColor of that
         * moment; later setPrimaryColor calls do not change defaultSecondary.
         */
        private val SecondaryColors = createColors(
            backgroundColor = primaryColor,
            contentColor = ButtonContent,
        )

        val defaultPrimary get() = PrimaryColors
        val defaultSecondary get() = SecondaryColors

        /**
         * Content and background get different disabled factors, 0.5 and 0.8, passed to
         * disabledShade. The pressed shades come from separate functions for content and
         * background.
         */
        fun createColors(
            backgroundColor: Color,
            contentColor: Color,
        ): Colors =
            Colors(
                initialContentColor = contentColor,
                disabledContentColor = contentColor.disabledShade(0.5f),
                pressedContentColor = contentColor.pressedContentShade(),

                initialBackgroundColor = backgroundColor,
                disabledBackgroundColor = backgroundColor.disabledShade(0.8f),
                pressedBackgroundColor = backgroundColor.pressedBackgroundShade()
            )

        /**
         * With an opaque surface, each channel becomes 0.1 × the given colour plus 0.9 × the
         * surface; for example, a red channel of 1.0 over 0.0 gives 0.1. The surface comes from a
         * freshly built AppColors.Default, not from any provided colours.
         */
        fun getDisabledContainer(onSurfaceColor: Color): Color {
            val surface = AppColors.Default.surface
            return onSurfaceColor.copy(alpha = 0.1f).compositeOver(surface)
        }
    }
}
