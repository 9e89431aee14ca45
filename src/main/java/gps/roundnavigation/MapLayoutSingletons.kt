/*
 * Holds one replaceable composable that draws the my-location icon, tinted with the theme's
 * primary text color.
 */
package gps.roundnavigation

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evsara.admin.R
import ui.styles2.appColors

object MapLayoutSingletons {
  /**
   * This is a var, so any code can reassign it; the icon has a null contentDescription, so
   * accessibility services announce no label.
   */
  var myLocationIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.my_location),
      contentDescription = null,
      tint = MaterialTheme.appColors.primaryText
    )
  }
}
