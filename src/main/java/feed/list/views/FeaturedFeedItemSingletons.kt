/*
 * Holds one composable lambda, created once with the object, that draws a drawable resource tinted
 * with the theme's primary text color.
 */
package feed.list.views

import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import localization.ResourceIds
import ui.styles2.appColors

internal object FeaturedFeedItemSingletons {
  /**
   * A null content description leaves the image unannounced by accessibility services.
   */
  val lambda1: @Composable () -> Unit = {
    Image(
        painter = painterResource(ResourceIds.Drawable.mark),
        contentDescription = null,
        colorFilter = ColorFilter.tint(MaterialTheme.appColors.textPrimary)
    )
  }
}
