package ui.styles2

import androidx.compose.ui.graphics.Color
import app.ui.colors.DisabledColor
import palette.BaseAbsolutePrimary
import palette.BaseBackground
import palette.BaseOnTertiary
import palette.BasePrimary
import palette.BaseSurface
import palette.BaseTertiary

/**
 * Only primaryColor, secondary and accent follow the runtime primary color; every other default is a fixed palette value
 * read when the instance is built.
 */
data class AppColors(
    val primaryColor: Color = ui.styles2.primaryColor,
    val primary: Color = BasePrimary,
    val secondary: Color = primaryColor,
    val tertiary: Color = BaseTertiary,
    val background: Color = BaseBackground,
    val surface: Color = BaseSurface,
    val onPrimary: Color = BaseBackground,
    val onSecondary: Color = BaseBackground,
    val onTertiary: Color = BaseOnTertiary,
    val onBackground: Color = BasePrimary,
    val onSurface: Color = BasePrimary,

    val absolutePrimary: Color = BaseAbsolutePrimary,
    val primaryText: Color = BasePrimary,
    val secondaryText: Color = BaseTertiary,
    val alertText: Color = BaseBackground,
    val alertIcon: Color = BaseBackground,
    val textPrimary: Color = BasePrimary,
    val textSecondary: Color = BaseTertiary,
    val toolbar: Color = BasePrimary,
    val sheetBackground: Color = BaseBackground,
    val accent: Color = primaryColor,
    val fieldBackground: Color = BaseSurface,
    val placeholder: Color = BaseSurface,
    val outline: Color = BaseTertiary,
    val disabled: Color = DisabledColor,
    val onDisabled: Color = BaseBackground,
    val onOverlay: Color = BaseBackground,
    // Names the golfer screens use, each defaulting to the built colour of that role.
    val cardBackground: Color = background,
    val iconBackground: Color = fieldBackground,
    val onPrimaryContainer: Color = textPrimary,
    val onSurfaceVariant: Color = textSecondary,
    val badgeBackground: Color = BaseSurface,
    val onBadge: Color = BasePrimary,
    // Text drawn over a picture (a giveaway's name and host on its image)
    val textOnImage: Color = BaseBackground,
    // A plain cell's fill beside the highlighted ones (a Yards day not yet done), the surface colour
    val surfaceVariant: Color = surface,
    // Content drawn on the screen's background (the buddy status buttons' labels, outlined ones too)
    val contentColor: Color = onBackground,
    // An icon drawn beside text (the add-promo-code arrow), in the primary text colour
    val iconTint: Color = BasePrimary,
) {

    companion object {

        // Built on every access so the current primaryColor is picked up.
        val Unspecified get() = AppColors()
        /**
         * Same as Unspecified: a fresh instance per read, so later setPrimaryColor calls show up
         * in new defaults.
         */
        val Default get() = AppColors()
    }
}
