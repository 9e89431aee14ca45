/*
 * Draws one decorative icon from the painter for ResourceIds.BankIconSet.titleBarIcon, tinted with
 * the theme's iconColor.
 */
package app.fullscreen

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import resources.ResourceIds
import theme.getAppColors

object TitleBarComposables {
    @Composable
    fun content() {
        // Uses the painter overload of Icon rather than an image vector.
        Icon(
            painter = j3.f_2.d(ResourceIds.BankIconSet.titleBarIcon),
            contentDescription = null,
            tint = MaterialTheme.getAppColors().iconColor,
        )
    }
}
