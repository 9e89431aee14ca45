/*
 * Holds the runtime primary colour and hands the app's colours and button colours to Compose
 * through composition locals whose defaults are built from AppColors.Default. Calling
 * setPrimaryColor and then resetLocals gives new locals whose defaults are built after the change.
 * toMaterialColorScheme copies a subset of AppColors into a Material 3 light scheme.
 */
package ui.styles2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import palette.InitialPrimaryColor

/**
 * Primary color that can be changed at runtime; it is the default secondary color of [AppColors].
 */
var primaryColor = InitialPrimaryColor
    private set

/**
 * The only way to change primaryColor from outside this file. AppColors instances built earlier
 * keep their colours; only those built afterwards take the new value as primaryColor, secondary
 * and accent.
 */
fun setPrimaryColor(color: Color) {
    primaryColor = color
}

/**
 * Yields the AppColors supplied by the nearest provider of LocalAppColors, or that local's default
 * when none is provided.
 */
inline val MaterialTheme.appColors: AppColors
    @Composable
    @ReadOnlyComposable get() = LocalAppColors.current

var LocalAppColors = createLocalAppColors()
    private set

var LocalButtonColors = createLocalButtonColors()
    private set

/**
 * Swaps in new local instances whose default factories build from the current primaryColor. A
 * provider set up with an earlier instance supplies values only to reads of that same instance.
 */
fun resetLocals() {
    LocalAppColors = createLocalAppColors()
    LocalButtonColors = createLocalButtonColors()
}

inline val MaterialTheme.buttonColors: ButtonColors
    @Composable
    @ReadOnlyComposable get() = LocalButtonColors.current

private fun createLocalAppColors(): ProvidableCompositionLocal<AppColors> =
    compositionLocalOf { AppColors.Default }

/**
 * Primary and secondary both use onPrimary as content. Tertiary is a light tint: secondary at 10%
 * alpha over the surface as background, with secondary itself as the content colour.
 */
private fun createLocalButtonColors(): ProvidableCompositionLocal<ButtonColors> =
    compositionLocalOf {
        val colors = AppColors.Default
        ButtonColors(
            primary = ButtonColors
                .createColors(colors.primary, contentColor = colors.onPrimary),
            secondary = ButtonColors
                .createColors(colors.secondary, contentColor = colors.onPrimary),
            tertiary = ButtonColors
                .createColors(
                    backgroundColor = ButtonColors.getDisabledContainer(colors.secondary),
                    contentColor = colors.secondary,
                )
        )
    }

/**
 * Only these ten roles are passed; every other Material slot keeps lightColorScheme's default.
 */
fun AppColors.toMaterialColorScheme(): ColorScheme =
    lightColorScheme(
        primary = primary,
        onPrimary = onPrimary,

        secondary = secondary,
        onSecondary = onSecondary,

        tertiary = tertiary,
        onTertiary = onTertiary,

        background = background,
        onBackground = onBackground,

        surface = surface,
        onSurface = onSurface,
    )
