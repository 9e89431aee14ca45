/*
 * Draws a centred card with an optional top-end close icon, a title, a description and a
 * full-width button, and passes every click straight to the caller's callbacks.
 */
package ui.permissions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import common.ui.buttons.TextButton
import app.transition.appClickable
import com.evsara.admin.R
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.spacing
import ui.styles2.appTypography

/**
 * Holds no state; the caller supplies all text and click handling. showIcon defaults to false and
 * onIconClick to null, so by default only the button reacts to input.
 */
@Composable
fun PermissionSettingsLayout(
    title: String,
    description: String,
    button: String,
    showIcon: Boolean = false,
    paddingValues: PaddingValues,
    onButtonClick: () -> Unit,
    onIconClick: (() -> Unit)? = null,
) {
  // The outer padding sits outside the card, so the padded area keeps whatever is behind it
  // instead of the card colour.
  Box(
      modifier = Modifier.padding(paddingValues),
      contentAlignment = Alignment.TopStart,){
    // The background is applied before the inner padding, so that padding falls inside the
    // rounded, coloured area.
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .background(
                    MaterialTheme.appColors.background,
                    RoundedCornerShape(MaterialTheme.appShapes.cornerRadius))
                .padding(MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally){
      // showIcon and onIconClick are independent. A shown icon with a null callback is clickable
      // but does nothing, and a callback without showIcon is never called.
      if (showIcon) {
        // The 2dp padding falls inside the 16dp size, so the icon draws at 12dp. align(End)
        // overrides the column's centring for this child only.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier =
                Modifier
                    .size(16.dp)
                    .padding(2.dp)
                    .align(Alignment.End)
                    .appClickable(onClick = { onIconClick?.invoke() }),
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.textPrimary),
            )
      }
      Text(
          text = title,
          color = MaterialTheme.appColors.textPrimary,
          textAlign = TextAlign.Center,
          style = MaterialTheme.appTypography.headline)
      Spacer(Modifier.height(MaterialTheme.spacing.small))
      Text(
          text = description,
          color = MaterialTheme.appColors.textSecondary,
          textAlign = TextAlign.Center,
          style = MaterialTheme.appTypography.body)
      Spacer(Modifier.height(MaterialTheme.spacing.medium))
      // fillMaxWidth stretches the button across the card's width inside its medium padding.
      TextButton(
          modifier = Modifier.fillMaxWidth(),
          onClick = onButtonClick,
          text = button,
          colors = MaterialTheme.buttonColors.primary,
          dimens = MaterialTheme.buttonDimens.large,)
    }
  }
}
