/*
 * Supplies the Coil ImageLoader for composables to use.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.imageLoader

object LocalCoilProvider {
    val current: ImageLoader
        @Composable
        get(): ImageLoader {
            // Uses the LocalImageLoader composition value first and falls back to the context's
            // shared imageLoader when that value is null.
            val composeLocal = LocalImageLoader.current
            return composeLocal ?: LocalContext.current.imageLoader
        }
}
