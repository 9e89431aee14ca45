package ui.styles2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Paddings and gaps between elements of a screen. */
data class Spacing(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val screenHorizontal: Dp = 16.dp,
    val screenBottom: Dp = 24.dp,
    val screenPadding: Dp = 16.dp,
    val titlePadding: Dp = 48.dp,
    val itemSpacing: Dp = 8.dp,
    val horizontalPadding: Dp = 16.dp,
    val fieldGap: Dp = 16.dp,
    // A text button's label padding on each side (the buddy status buttons), the horizontal padding
    val buttonHorizontal: Dp = horizontalPadding,
)

/**
 * Any screen with no provider above it gets these defaults. buttonHorizontal follows
 * horizontalPadding only when it isn't passed, so Spacing(horizontalPadding = 20.dp) gives 20.dp
 * for both.
 */
val LocalSpacing = staticCompositionLocalOf { Spacing() }

inline val MaterialTheme.spacing: Spacing
    /**
     * The getter only reads the local, which is why it can be read-only composable.
     */
    @Composable
    @ReadOnlyComposable get() = LocalSpacing.current
