package ui.styles2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fixed sizes of elements: the toolbar, avatars, buddy items, buttons and progress circles. */
data class AppSizes(
    val toolbarHeight: Dp = 60.dp,
    val avatar: Dp = 42.dp,
    val buddyItem: Dp = 60.dp,
    val buttonHeight: Dp = 54.dp,
    val indicator: Progress = Progress(size = 24.dp, strokeWidth = 2.dp),
    val loader: Progress = Progress(size = 48.dp, strokeWidth = 4.dp),
    val picture: Dp = 100.dp,
) {
    /** A circular progress indicator's diameter and line width. */
    data class Progress(val size: Dp, val strokeWidth: Dp)
}

/**
 * AppTheme does not provide this local, so reads get AppSizes() unless a caller provides one.
 * indicator matches LoadingIndicator's default 24dp size and 2dp stroke.
 */
val LocalAppSizes = staticCompositionLocalOf { AppSizes() }

inline val MaterialTheme.appSizes: AppSizes
    @Composable
    @ReadOnlyComposable get() = LocalAppSizes.current
