/*
 * Exposes one stored composable lambda, built once with the object, that draws a tinted drawable
 * resource through an Image.
 */
package feed.list.views

import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import localization.ResourceIds
import ui.styles2.appColors

object FeedItemSingletons {
  /**
   * The tint is read from the theme during each composition, so it follows theme changes.
   */
  val lambda1: @Composable () -> Unit = {
    Image(
        painter = painterResource(ResourceIds.Drawable.mark),
        contentDescription = null,
        colorFilter = ColorFilter.tint(MaterialTheme.appColors.textPrimary)
    )
  }
}
