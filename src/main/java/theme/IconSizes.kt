package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Icon sizes of the app's components: a floating action button's circle. */
data class IconSizes(val actionButton: Dp = 56.dp)

/**
 * These are always the defaults, because no local is read and nothing can override them.
 */
inline val MaterialTheme.iconSizes: IconSizes
    @Composable
    @ReadOnlyComposable get() = IconSizes()
