/*
 * Holds composable lambdas built once: two pass an empty feed state to the default empty layout,
 * one draws a tinted icon, and two emit nothing.
 */
package feed.list.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import localization.ResourceIds
import app.feed2.FeedState
import ui.styles2.appColors

internal object FeedListSingletons {
  /**
   * The ColumnScope argument is ignored, and only the empty state is passed on.
   */
  val lambda1: @Composable (ColumnScope, FeedState.Empty) -> Unit = { _, it -> FeedListDefaultEmptyContentLayout(it) }

  val lambda2: @Composable (ColumnScope, FeedState.Empty) -> Unit = { _, it -> FeedListDefaultEmptyContentLayout(it) }

  /**
   * The icon's tint comes from the theme's primary text color.
   */
  val lambda3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(ResourceIds.Drawable.mark),
        contentDescription = null,
        tint = MaterialTheme.appColors.textPrimary
    )
  }

  val lambda4: @Composable () -> Unit = {}

  val lambda5: @Composable () -> Unit = {}
}
