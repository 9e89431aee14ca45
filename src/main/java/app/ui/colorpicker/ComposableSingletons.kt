/*
 * Holds one shared composable lambda that draws a bank icon tinted with the theme's primary color.
 */
package app.ui.colorpicker

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evsara.admin.R
import ui.styles2.appColors

internal object ComposableSingletons {
    /**
     * Stored as a val on an object, so every caller gets the same lambda instance.
     */
    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.bank_icon_set),
            contentDescription = null,
            tint = MaterialTheme.appColors.primaryColor
        )
    }
}
