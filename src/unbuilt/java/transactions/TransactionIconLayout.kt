/*
 * Draws a transfer direction's icon as a 16dp image tinted with the theme's icon color. The icon
 * is centred in a 40dp box with medium rounded corners, filled with the given color, which
 * defaults to the theme's primary color.
 */
package transactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.viewdata.TransferDirection
import ui.styles2.getAppColors
import ui.styles2.getAppDimensions

@Composable
fun TransactionIconLayout(
  type: TransferDirection,
  color: Color = MaterialTheme.getAppColors().primary,
) {

  Box(
    modifier = Modifier
        .size(40.dp)
        .background(
            color = color,
            shape = RoundedCornerShape(MaterialTheme.getAppDimensions().radius.medium),
        ),
    contentAlignment = Alignment.Center
  ) {
    // The null contentDescription marks the icon as decorative, so accessibility services do not
    // announce it.
    Image(
        painter = painterResource(id = type.iconRes),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        colorFilter = ColorFilter.tint(color = MaterialTheme.getAppColors().icon),
    )
  }
}
