/*
 * Compose layouts for a customer row: a circular avatar, the name, an optional username line and
 * caller-supplied content. buddyItemLayout places that content below the text, and
 * customerItemLayout places it at the row's end. Both pad by itemSpacing on every side, attach a
 * no-ripple click that forwards to the optional onClick, and build on
 * customerNameAndPictureLayout.
 */
package customer.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.CircleShape
import app.ui.image2.NetworkImage
import app.transition.noRippleClickable
import androidx.compose.ui.unit.dp
import app.texts.autoSizeText
import ui.styles2.appTypography
import ui.styles2.appColors
import ui.styles2.appSizes
import ui.styles2.spacing

/**
 * Uses Top alignment so the avatar stays at the top when bottomContent makes the text column
 * taller.
 */
@Composable
fun buddyItemLayout(
  modifier: Modifier = Modifier,
  item: CustomerViewData,
  onClick: (() -> Unit)? = null,
  bottomContent: @Composable () -> Unit,
) {
  val selectableModifier = modifier.padding(
    horizontal = MaterialTheme.spacing.itemSpacing,
    vertical = MaterialTheme.spacing.itemSpacing,
  )
  customerNameAndPictureLayout(
    modifier = selectableModifier.noRippleClickable { onClick?.invoke() },
    item = item,
    verticalAlignment = Alignment.Top,
    bottomContent = bottomContent
  )
}

@Composable
fun customerItemLayout(
  modifier: Modifier = Modifier,
  item: CustomerViewData,
  onClick: (() -> Unit)? = null,
  endContent: @Composable () -> Unit,
) {
  val selectableModifier = modifier.padding(
    horizontal = MaterialTheme.spacing.itemSpacing,
    vertical = MaterialTheme.spacing.itemSpacing,
  )
  // endContent sits after the weighted name block, so it keeps its own measured width and the name
  // block fills whatever is left.
  Row(
    modifier = selectableModifier.noRippleClickable { onClick?.invoke() },
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // This inner block also calls onClick, so taps on it and on the outer row reach the same
    // handler.
    customerNameAndPictureLayout(
      modifier = Modifier.weight(1f).noRippleClickable { onClick?.invoke() },
      item = item
    )
    endContent()
  }
}

/**
 * A null bottomContent drops both the content and its spacer, so no empty gap is left below the
 * name.
 */
@Composable
fun customerNameAndPictureLayout(
  modifier: Modifier,
  item: CustomerViewData,
  verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
  bottomContent: @Composable (() -> Unit)? = null,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = verticalAlignment
  ) {
    NetworkImage(
      modifier = Modifier.size(MaterialTheme.appSizes.avatar),
      url = item.pictureUrl,
      shape = CircleShape,
    )
    Spacer(Modifier.width(MaterialTheme.spacing.small))

    // weight(1f) gives the column all width left after the avatar and spacer, which bounds the
    // auto-sized texts.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      autoSizeText(
        text = item.name,
        color = MaterialTheme.appColors.textPrimary,
        style = MaterialTheme.appTypography.body,
      )

      // The username line is only shown when a username is set
      if (!item.username.isBlank()) {
        Spacer(Modifier.height(4.dp))
        // The text shows displayUsername, while the check above tests username, which is blank
        // when empty or whitespace only.
        autoSizeText(
          text = item.displayUsername,
          color = MaterialTheme.appColors.textSecondary,
          style = MaterialTheme.appTypography.caption
        )
      }

      if (bottomContent != null) {
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        bottomContent.invoke()
      }
    }
  }
}
