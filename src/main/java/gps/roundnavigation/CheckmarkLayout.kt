package gps.roundnavigation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsara.admin.R
import ui.styles2.appColors
import palette.BaseTertiary as checkmarkBackground

/**
 * Draws a [size] (16dp by default) filled circle with a checked icon (or [icon]) centered in it. The color defaults to
 * checkmarkBackground, while the icon tint always comes from the app theme, so callers can change
 * only the circle.
 */
@Composable
fun CheckmarkLayout(
  modifier: Modifier = Modifier,
  color: Color = checkmarkBackground,
  @DrawableRes icon: Int = R.drawable.checked,
  size: Dp = 16.dp,
) {
  Box(
    modifier = modifier
      .size(size)
      .background(color = color, shape = CircleShape),
    contentAlignment = Alignment.Center
  ) {
    // The icon is 7.5dp, under half the circle, leaving a margin of margin inside it. With a null
    // contentDescription, accessibility services skip it as decorative.
    Image(
      painter = painterResource(id = icon),
      contentDescription = null,
      modifier = Modifier.size(7.5.dp),
      colorFilter = ColorFilter.tint(MaterialTheme.appColors.background)
    )
  }
}
