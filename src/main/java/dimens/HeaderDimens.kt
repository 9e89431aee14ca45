package dimens

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Heights of a list screen's fixed header (title bar, tabs and the gap below): [height], and
 * [heightWithFilters] when a row of filters shows between the title and the tabs.
 */
data class HeaderDimens(val height: Dp = 124.dp, val heightWithFilters: Dp = 180.dp)

/**
 * Static: providing a new value recomposes everything below the provider; without one, the
 * defaults apply.
 */
val LocalHeaderDimens = staticCompositionLocalOf { HeaderDimens() }

/**
 * Reads the provided header heights in the style of MaterialTheme's other values.
 */
inline val MaterialTheme.headerDimens: HeaderDimens
    @Composable
    @ReadOnlyComposable get() = LocalHeaderDimens.current
