/*
 * Supplies composable slots for image states: two add an AppTheme-colored resonating shimmer to a
 * Landscapist plugin component, two draw a stream-image icon for an error state, and two draw a
 * described icon tinted with iconTint.
 */
package app.imageui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.styles2.AppTheme
import app.resources.R
import app.ui.compose.ImageState
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.placeholder.shimmer.Shimmer
import com.skydoves.landscapist.placeholder.shimmer.ShimmerPlugin

internal object ImageComposables {
  /**
   * The unary plus adds the plugin to the receiving component; loadingContent below builds the
   * same shimmer.
   */
  val EmptyContent: @Composable ImagePluginComponent.() -> Unit = {
    +ShimmerPlugin(
      Shimmer.Resonate(
        baseColor = AppTheme.colors.shimmerBase,
        highlightColor = AppTheme.colors.shimmerHighlight
      )
    )
  }

  val loadingContent: @Composable ImagePluginComponent.() -> Unit = {
    +ShimmerPlugin(
      Shimmer.Resonate(
        baseColor = AppTheme.colors.shimmerBase,
        highlightColor = AppTheme.colors.shimmerHighlight
      )
    )
  }

  /**
   * The ImageState.Error argument is never read, so every error shows this one icon, 40% of the
   * box's width, with no content description.
   */
  val streamImageContent: @Composable BoxScope.(ImageState.Error) -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_stream_image),
      contentDescription = null,
      tint = AppTheme.colors.failureIconTint,
      modifier = Modifier.fillMaxWidth(.4f)
    )
  }

  /**
   * Identical to streamImageContent; the error argument is likewise ignored.
   */
  val loadingStreamImageContent: @Composable BoxScope.(ImageState.Error) -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_stream_image),
      contentDescription = null,
      tint = AppTheme.colors.failureIconTint,
      modifier = Modifier.fillMaxWidth(.4f)
    )
  }

  /**
   * Draws the empty-state drawable with a localized description and iconTint, with no size
   * modifier.
   */
  val errorContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_empty),
      contentDescription = stringResource(id = R.string.empty_description),
      tint = AppTheme.colors.iconTint
    )
  }

  /**
   * Unlike the error slots, this icon uses iconTint and carries a description.
   */
  val placeholderContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_image_placeholder),
      contentDescription = stringResource(R.string.image_placeholder_description),
      tint = AppTheme.colors.iconTint
    )
  }
}
