package ui.styles2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Layout dimensions shared by screens: bar and header heights, paddings, corner radii and the sizes
 * of small parts (pager dots, placeholders, dashed strokes). imageAspectRatio is width to height.
 */
data class AppDimens(
    val toolbarHeight: Dp = 60.dp,
    val headerHeight: Dp = 56.dp,
    val paddingSmall: Dp = 8.dp,
    val paddingMedium: Dp = 16.dp,
    val paddingLarge: Dp = 24.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val smallSpacing: Dp = 8.dp,
    val spacing: Dp = 16.dp,
    val defaultPadding: Dp = 16.dp,
    val contentPadding: Dp = 16.dp,
    val horizontalPadding: Dp = 16.dp,
    val cornerRadius: Dp = 14.dp,
    val smallCornerRadius: Dp = 8.dp,
    val boxCornerRadius: Dp = 14.dp,
    val cardCornerRadius: Dp = 20.dp,
    val widgetCornerRadius: Dp = 20.dp,
    val sheetCornerRadius: Dp = 20.dp,
    val iconSize: Dp = 24.dp,
    val imageSize: Dp = 90.dp,
    val avatarSize: Dp = 60.dp,
    val dayItemWidth: Dp = 60.dp,
    val imageAspectRatio: Float = 4 / 3f,
    // A tee-time row: the same 80dp as SharedDimens.VelleVexItemHeight.
    val listItemHeight: Dp = 80.dp,
    val sectionSpacing: Dp = 16.dp,
    val itemSpacing: Dp = 8.dp,
    val indicator: Indicator = Indicator(),
    val placeholder: Placeholder = Placeholder(),
    val strokes: Strokes = Strokes(),
) {
    /** Pager dots. */
    data class Indicator(val dotSize: Dp = 8.dp, val dotSpacing: Dp = 6.dp)

    /** A placeholder box shown while an image or a card loads. */
    data class Placeholder(val cornerRadius: Dp = 14.dp, val height: Dp = 200.dp)

    /** Dashed borders: line width and the gap between dashes. */
    data class Strokes(val strokeWidth: Dp = 2.dp, val strokeSpacing: Dp = 4.dp)
}

/**
 * Without a provider, reads get AppDimens() with the defaults above. AppTheme does not provide
 * this local.
 */
val LocalAppDimens = staticCompositionLocalOf { AppDimens() }

/**
 * The getter only reads a local, and ReadOnlyComposable lets it skip creating a composition group.
 */
inline val MaterialTheme.appDimens: AppDimens
    @Composable
    @ReadOnlyComposable get() = LocalAppDimens.current
