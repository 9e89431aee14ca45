package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import ui.styles2.SharedDimens

/**
 * Without a provider, reads get the SharedDimens() defaults. Changing a static local's value
 * recomposes all content below it.
 */
val LocalSharedDimens = staticCompositionLocalOf { SharedDimens() }

/** The screens' shared sizes ([SharedDimens]: the floating action button's, say). */
inline val MaterialTheme.sizes: SharedDimens
    @Composable
    @ReadOnlyComposable get() = LocalSharedDimens.current
